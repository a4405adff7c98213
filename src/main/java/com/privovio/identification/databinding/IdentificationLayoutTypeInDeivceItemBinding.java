/*
 * Wraps an inflated row whose root is a ConstraintLayout, giving direct access to its divider,
 * three images, a LinearLayout and two text views. bind is the only way to get an instance. It
 * searches the given root for each child id in a fixed order. It then either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it could not find.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R$id;

public final class IdentificationLayoutTypeInDeivceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Not searched for: bind stores the root view itself here, so item and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvType;

  private IdentificationLayoutTypeInDeivceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout item, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDevice, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llDevice, @NonNull TextView tvDevice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.ivArrow = ivArrow;
    this.ivDevice = ivDevice;
    this.ivLocation = ivLocation;
    this.llDevice = llDevice;
    this.tvDevice = tvDevice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationLayoutTypeInDeivceItemBinding bind(@NonNull View rootView) {
    // Set just before each search, so when a lookup returns null the break leaves id at the view
    // that was not found.
    int id;
    missingId: {
      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // after divider was already found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R$id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R$id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R$id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R$id.llDevice;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R$id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R$id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new IdentificationLayoutTypeInDeivceItemBinding((ConstraintLayout) rootView, divider,
          item, ivArrow, ivDevice, ivLocation, llDevice, tvDevice, tvType);
    }
    // Reached only through a break. For example, if ivDevice is absent, id is R$id.ivDevice, the
    // later lookups are skipped, and the message ends with the full resource name of ivDevice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
