/*
 * Binds a local controllers screen: a ConstraintLayout root with a back image, a RecyclerView
 * list, a tip section, a toolbar section and four text views. inflate creates the view from its
 * layout and hands it to bind. bind checks the eight children in declaration order and builds the
 * binding only if every one is present. The first absent child ends the checks with a
 * NullPointerException carrying its resource name, so a returned binding has all fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpFragmentLocalControllersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvConnectManually;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoNetwork;

  @NonNull
  public final TextView tvTitle;

  private UlpFragmentLocalControllersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvList, @NonNull ConstraintLayout tipLayout,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView tvConnectManually,
      @NonNull TextView tvDesc, @NonNull TextView tvGoNetwork, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tipLayout = tipLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvConnectManually = tvConnectManually;
    this.tvDesc = tvDesc;
    this.tvGoNetwork = tvGoNetwork;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentLocalControllersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the binding, not the inflater, decides whether to add
    // the view; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.ulp_fragment_local_controllers, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so it is already in parent before bind runs; bind
      // itself never touches parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentLocalControllersBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block because the code after the block needs the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      // tipLayout and toolbarLayout are nested ConstraintLayouts found by ID, unlike getRoot(),
      // which is the cast root.
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvConnectManually;
      TextView tvConnectManually = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectManually == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoNetwork;
      TextView tvGoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvGoNetwork == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only once all eight lookups pass, so a root of the wrong type shows up as
      // ClassCastException rather than as a missing-ID error.
      return new UlpFragmentLocalControllersBinding((ConstraintLayout) rootView, ivBack, rvList,
          tipLayout, toolbarLayout, tvConnectManually, tvDesc, tvGoNetwork, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
