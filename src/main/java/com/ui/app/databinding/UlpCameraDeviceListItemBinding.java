/*
 * Binds one camera device list row: device icon, device, type and status texts, a status dot, an
 * arrow, a divider and a LinearLayout. There is no inflate method, so bind takes a row view
 * already inflated by the caller. It looks up all eight children in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find. A successful bind yields an instance
 * whose fields never change afterwards.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpCameraDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider and statusPoint are typed as plain View, so only View methods such as visibility or
   * background are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final View statusPoint;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so an instance exists only once bind has found all eight children.
   */
  private UlpCameraDeviceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivArrow, @NonNull ImageView ivDevice,
      @NonNull LinearLayout llDevice, @NonNull View statusPoint, @NonNull TextView tvDevice,
      @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivDevice = ivDevice;
    this.llDevice = llDevice;
    this.statusPoint = statusPoint;
    this.tvDevice = tvDevice;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the row's root typed as ConstraintLayout, the same object passed to bind.
    return rootView;
  }

  @NonNull
  public static UlpCameraDeviceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id set to that view's id. For example, if llDevice is missing,
    // divider, ivArrow and ivDevice are found first, then the break skips statusPoint and the
    // rest.
    missingId: {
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

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.llDevice;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.statusPoint;
      View statusPoint = ViewBindings.findChildViewById(rootView, id);
      if (statusPoint == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new UlpCameraDeviceListItemBinding((ConstraintLayout) rootView, divider, ivArrow,
          ivDevice, llDevice, statusPoint, tvDevice, tvStatus, tvType);
    }
    // Reached only through a break; the message carries the resource name of the first id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
