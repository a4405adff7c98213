/*
 * Gives typed access to the eight required child views of a layout whose root is a
 * ConstraintLayout. Only bind is offered, so the caller inflates the view itself and passes in its
 * root. bind resolves each child by ID, and the private constructor stores the results in final
 * fields.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

public final class AccessSelectPairDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * This field is typed as a plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPairLocation;

  private AccessSelectPairDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLocate, @NonNull ImageView ivResource, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPairLocation) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivLocate = ivLocate;
    this.ivResource = ivResource;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPairLocation = tvPairLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent ID. For example, if a root lacks only
   * ivLocate, then cbCheck, divider and ivArrow are found, id is set to R.id.ivLocate, that lookup
   * returns null, and the message names ivLocate.
   */
  @NonNull
  public static AccessSelectPairDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id must be assigned before each lookup, because the error path reads it after the break to
      // know which view failed.
      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.ivResource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPairLocation;
      TextView tvPairLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPairLocation == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here rather than earlier.
      return new AccessSelectPairDeviceItemBinding((ConstraintLayout) rootView, cbCheck, divider,
          ivArrow, ivLocate, ivResource, tvLocation, tvName, tvPairLocation);
    }
    // getResourceName gives the full name in the form package:id/entry, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
