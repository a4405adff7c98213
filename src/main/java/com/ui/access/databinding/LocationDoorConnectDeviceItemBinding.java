/*
 * Gives typed access to ivDevice and tvConnect, the two child views of a layout whose
 * ConstraintLayout root the caller has already inflated. bind finds both by ID, in that order. It
 * then either builds the instance or throws, naming the first one not found.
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

public final class LocationDoorConnectDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvConnect;

  private LocationDoorConnectDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDevice, @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDoorConnectDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // If both children are found but the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead.
      return new LocationDoorConnectDeviceItemBinding((ConstraintLayout) rootView, ivDevice,
          tvConnect);
    }
    // id holds R.id.ivDevice if the first lookup failed, and R.id.tvConnect otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
