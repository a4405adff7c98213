/*
 * Binds one row of a device lock list: a ConstraintLayout root with a divider, a status point,
 * three images and three text views. bind resolves all eight children by ID before checking the
 * root's type, then casts the root while building the binding. Any missing child stops the search
 * and raises a NullPointerException with that child's resource name.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDeviceLockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider and statusPoint are typed as plain View, so callers get only base View methods on them
   * unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final View statusPoint;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private UlpDeviceLockItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBattery, @NonNull ImageView ivDevice,
      @NonNull View statusPoint, @NonNull TextView tvDevice, @NonNull TextView tvStatus,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivBattery = ivBattery;
    this.ivDevice = ivDevice;
    this.statusPoint = statusPoint;
    this.tvDevice = tvDevice;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDeviceLockItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept outside the labeled block so the throw after the block can
    // still read which one failed.
    int id;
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

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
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

      // The cast comes last here, so a root that is not a ConstraintLayout passes all eight
      // lookups and then fails with ClassCastException instead of the missing-view error.
      return new UlpDeviceLockItemBinding((ConstraintLayout) rootView, divider, ivArrow, ivBattery,
          ivDevice, statusPoint, tvDevice, tvStatus, tvType);
    }
    // If statusPoint were the first absent child, id would hold R.id.statusPoint and the message
    // would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
