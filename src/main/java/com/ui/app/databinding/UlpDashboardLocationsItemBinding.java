/*
 * Gives typed access to the views of a dashboard location row whose root is a ConstraintLayout.
 * inflate creates the row from ulp_dashboard_locations_item and passes it to bind. bind finds
 * eleven children by ID and builds a nested UlpDashboardUnlockLayoutItemBinding for the clState
 * include. A finished instance holds a reference to every view it names, so callers can set text,
 * images and visibility without null checks. Any missing view stops binding with a
 * NullPointerException that names its resource.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.access.app.R;

public final class UlpDashboardLocationsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view: the included unlock layout is wrapped by its own
   * bind, so its inner views are reached through this field.
   */
  @NonNull
  public final UlpDashboardUnlockLayoutItemBinding clState;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout ivLayout;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final Flow stateFlow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvText;

  /**
   * Typed only as View, so callers get only the base View API, such as visibility and alpha,
   * unless they cast.
   */
  @NonNull
  public final View vMask;

  private UlpDashboardLocationsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UlpDashboardUnlockLayoutItemBinding clState, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout ivLayout, @NonNull ImageView ivPinned,
      @NonNull ShapeableImageView ivThumbnail, @NonNull ImageView ivWarn,
      @NonNull Flow stateFlow, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvText, @NonNull View vMask) {
    this.rootView = rootView;
    this.clState = clState;
    this.ivIcon = ivIcon;
    this.ivLayout = ivLayout;
    this.ivPinned = ivPinned;
    this.ivThumbnail = ivThumbnail;
    this.ivWarn = ivWarn;
    this.stateFlow = stateFlow;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvText = tvText;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only path that creates the row from its layout resource, and the result always goes
   * through the same bind used for an existing view.
   */
  @NonNull
  public static UlpDashboardLocationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params. The root is added
    // by hand below when requested, so the returned view is the row itself and not the parent.
    View root = inflater.inflate(R.layout.ulp_dashboard_locations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpDashboardLocationsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view that could not
    // be found; for example, a missing ivPinned stops the block before ivThumbnail is searched.
    missingId: {
      id = R.id.clState;
      View clState = ViewBindings.findChildViewById(rootView, id);
      if (clState == null) {
        break missingId;
      }
      // The include is wrapped as soon as its container is found, before the remaining lookups, so
      // its nested binding exists before any later view is checked.
      UlpDashboardUnlockLayoutItemBinding binding_clState = UlpDashboardUnlockLayoutItemBinding.bind(clState);

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLayout;
      ConstraintLayout ivLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.ivPinned;
      ImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivWarn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.stateFlow;
      Flow stateFlow = ViewBindings.findChildViewById(rootView, id);
      if (stateFlow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view with a different root type
      // fails with ClassCastException even when every child was found.
      return new UlpDashboardLocationsItemBinding((ConstraintLayout) rootView, binding_clState,
          ivIcon, ivLayout, ivPinned, ivThumbnail, ivWarn, stateFlow, tvName, tvState, tvText,
          vMask);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
