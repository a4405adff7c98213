/*
 * Binds a layout that is exposed both through getRoot and as the field content, together with five
 * child views found by id (a tip image and container, and three text views). bind casts the root
 * first, then looks up each child and throws a NullPointerException naming the first one missing.
 * Otherwise it builds an instance whose fields are all non-null and final.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

public final class AccessDeviceDetailLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a looked-up child; it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView tvTestWiring;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private AccessDeviceDetailLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTip,
      @NonNull ConstraintLayout tipLayout, @NonNull TextView tvTestWiring, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivTip = ivTip;
    this.tipLayout = tipLayout;
    this.tvTestWiring = tvTestWiring;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceDetailLocationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // From here each step sets id first, so after a break id names the view that failed. With
      // ivTip present but tipLayout absent, the message names tipLayout and the three text views
      // are never searched for.
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tvTestWiring;
      TextView tvTestWiring = ViewBindings.findChildViewById(rootView, id);
      if (tvTestWiring == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; content and rootView end up as the same object.
      return new AccessDeviceDetailLocationsBinding((ConstraintLayout) rootView, content, ivTip,
          tipLayout, tvTestWiring, tvTip, tvTitle);
    }
    // Builds the message from the resource name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
