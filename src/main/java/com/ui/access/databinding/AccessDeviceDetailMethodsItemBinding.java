/*
 * Binds a list-item layout with a ConstraintLayout root and five child views found by id: a
 * divider, a device image, a LinearLayout container and two text views. bind searches for them in
 * a fixed order and throws a NullPointerException naming the first missing one. It casts the root
 * only after every child is found, then builds an instance whose public fields are all non-null
 * and final.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

public final class AccessDeviceDetailMethodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any class of view with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llDeviceContainer;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  private AccessDeviceDetailMethodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivDevice, @NonNull LinearLayout llDeviceContainer,
      @NonNull TextView tvEmpty, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDevice = ivDevice;
    this.llDeviceContainer = llDeviceContainer;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceDetailMethodsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is divider, ivDevice, llDeviceContainer, tvEmpty, tvName. If both tvEmpty and tvName
    // are absent, the message names only tvEmpty because the search stops at the first failure.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.llDeviceContainer;
      // The generic result is cast to LinearLayout on assignment, so a view with this id of
      // another class throws ClassCastException rather than taking the missing-view path.
      LinearLayout llDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed; a root of another type then
      // throws ClassCastException.
      return new AccessDeviceDetailMethodsItemBinding((ConstraintLayout) rootView, divider, ivDevice,
          llDeviceContainer, tvEmpty, tvName);
    }
    // Converts the id of the failed step to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
