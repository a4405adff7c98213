/*
 * Holds typed references to the ten child views of a pending-lock item whose root is a
 * ConstraintLayout. Only bind is offered, so the caller must inflate the item layout itself and
 * pass the resulting view in. bind looks up each child by id in declaration order and leaves the
 * labelled block at the first null. For example, if connection and tvMac were both missing, only
 * connection's resource name would appear in the exception.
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

public final class UlpFragmentPendingLockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connection;

  @NonNull
  public final ConstraintLayout connectionLayout;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout distanceLayout;

  /**
   * Typed only as View, so a widget of any class with this id satisfies the lookup, and no
   * narrower cast can fail.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  private UlpFragmentPendingLockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connection, @NonNull ConstraintLayout connectionLayout,
      @NonNull TextView distance, @NonNull ConstraintLayout distanceLayout, @NonNull View divider,
      @NonNull ImageView ivDevice, @NonNull TextView tvConnection, @NonNull TextView tvDistance,
      @NonNull TextView tvMac, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.connection = connection;
    this.connectionLayout = connectionLayout;
    this.distance = distance;
    this.distanceLayout = distanceLayout;
    this.divider = divider;
    this.ivDevice = ivDevice;
    this.tvConnection = tvConnection;
    this.tvDistance = tvDistance;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentPendingLockItemBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up, which is the one reported when a break reaches
    // the throw.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView but not rootView itself, so views
      // nested inside connectionLayout or distanceLayout can still be found from the root.
      id = R.id.connection;
      TextView connection = ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }

      id = R.id.connectionLayout;
      ConstraintLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      ConstraintLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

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

      id = R.id.tvConnection;
      TextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments are positional and several share the TextView type, so swapping two of them
      // would still compile but wire a field to the wrong view. The cast also requires a
      // ConstraintLayout root.
      return new UlpFragmentPendingLockItemBinding((ConstraintLayout) rootView, connection,
          connectionLayout, distance, distanceLayout, divider, ivDevice, tvConnection, tvDistance,
          tvMac, tvName);
    }
    // getResourceName turns the numeric id into its full package:type/name form, giving a readable
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
