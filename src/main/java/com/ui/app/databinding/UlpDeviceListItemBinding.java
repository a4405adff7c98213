/*
 * Binds a ConstraintLayout row to eight child views of mixed types: two plain Views, two
 * ImageViews, a LinearLayout and three TextViews. bind finds each one by id below the root, in the
 * order the fields are declared. The first missing view ends the search with a
 * NullPointerException naming its resource; otherwise the private constructor stores all eight
 * alongside the root. Each field is set once and never reassigned, so an instance keeps pointing
 * at the views of the tree it was bound to.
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

public final class UlpDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, as is statusPoint, so any view class at these ids passes the type
   * check that the other fields impose on assignment.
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

  private UlpDeviceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDevice, @NonNull LinearLayout llDevice,
      @NonNull View statusPoint, @NonNull TextView tvDevice, @NonNull TextView tvStatus,
      @NonNull TextView tvType) {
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
    return rootView;
  }

  @NonNull
  public static UlpDeviceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups, each null-checked before the next one starts; since id is reassigned just
    // before each lookup, leaving the block early leaves it on the failed id.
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

      // Only the root is cast to ConstraintLayout; a root of another layout class throws
      // ClassCastException here, even after all eight children were found.
      return new UlpDeviceListItemBinding((ConstraintLayout) rootView, divider, ivArrow, ivDevice,
          llDevice, statusPoint, tvDevice, tvStatus, tvType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // for example the entry for tvStatus when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
