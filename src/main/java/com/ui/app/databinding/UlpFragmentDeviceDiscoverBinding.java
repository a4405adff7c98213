/*
 * Gives typed access to the device discovery screen: a close icon, an action bar, an adoption
 * progress view, a TabLayout, two text views and a custom view pager. inflate creates the tree
 * without attaching it and hands the root to bind. bind finds the seven children in a fixed order
 * and either builds the holder or throws with the resource name of the first missing one. The
 * holder only stores references and does not itself link tabLayout to viewPager.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ui.access.app.R;
import com.ui.app.ui.main.discover.DeviceDiscoverDialogTouchViewPager;
import com.privovio.basebusiness.ui.widget.DeviceAdoptProgressView;

public final class UlpFragmentDeviceDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  /**
   * Typed as DeviceAdoptProgressView so callers can use its own methods without casting.
   */
  @NonNull
  public final DeviceAdoptProgressView layoutAdopting;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAdopt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared with the custom pager type, so bind's lookup is checked against that type and a view
   * of another class under this id throws ClassCastException at assignment.
   */
  @NonNull
  public final DeviceDiscoverDialogTouchViewPager viewPager;

  private UlpFragmentDeviceDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutActionBar,
      @NonNull DeviceAdoptProgressView layoutAdopting, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAdopt, @NonNull TextView tvTitle,
      @NonNull DeviceDiscoverDialogTouchViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutActionBar = layoutActionBar;
    this.layoutAdopting = layoutAdopting;
    this.tabLayout = tabLayout;
    this.tvAdopt = tvAdopt;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentDeviceDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the root view that bind expects.
    View root = inflater.inflate(R.layout.ulp_fragment_device_discover, parent, false);
    // Attaching afterwards requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentDeviceDiscoverBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Checks run from ivClose to viewPager, so the message names the earliest missing id in that
    // order.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      ConstraintLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutAdopting;
      DeviceAdoptProgressView layoutAdopting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdopting == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAdopt;
      TextView tvAdopt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdopt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DeviceDiscoverDialogTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven children were found; the root must be a ConstraintLayout for this cast.
      return new UlpFragmentDeviceDiscoverBinding((ConstraintLayout) rootView, ivClose,
          layoutActionBar, layoutAdopting, tabLayout, tvAdopt, tvTitle, viewPager);
    }
    // Converts the failing id to its package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
