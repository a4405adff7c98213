/*
 * Binds a list-item layout whose ConstraintLayout root also serves as the field doorLayout, with
 * five children found by id: a divider, two images, a LinearLayout container and a name text. bind
 * looks them up in alphabetical field order, stops at the first missing one and throws a
 * NullPointerException naming it. Otherwise it returns a fully populated instance whose root comes
 * back from getRoot.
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

public final class AccessDeviceDetailLocationsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so a view of any class with this id is accepted without a class check.
   */
  @NonNull
  public final View divider;

  /**
   * Refers to the root itself; bind takes it from the cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout doorLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDoor;

  @NonNull
  public final LinearLayout llDeviceContainer;

  @NonNull
  public final TextView tvName;

  private AccessDeviceDetailLocationsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout doorLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDoor, @NonNull LinearLayout llDeviceContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.doorLayout = doorLayout;
    this.ivArrow = ivArrow;
    this.ivDoor = ivDoor;
    this.llDeviceContainer = llDeviceContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceDetailLocationsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Runs after the divider lookup, so a missing divider is reported even when the root has the
      // wrong type; otherwise a non-ConstraintLayout root throws ClassCastException here before
      // ivArrow is searched for.
      ConstraintLayout doorLayout = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDoor;
      ImageView ivDoor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoor == null) {
        break missingId;
      }

      id = R.id.llDeviceContainer;
      // The generic lookup is cast to LinearLayout at this assignment, so a view with this id of
      // another layout class throws ClassCastException rather than returning null.
      LinearLayout llDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed as both rootView and doorLayout, so the two fields hold the same
      // object.
      return new AccessDeviceDetailLocationsItemBinding((ConstraintLayout) rootView, divider,
          doorLayout, ivArrow, ivDoor, llDeviceContainer, tvName);
    }
    // id still holds the value of the failing lookup, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
