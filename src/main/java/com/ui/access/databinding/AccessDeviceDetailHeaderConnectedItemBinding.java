/*
 * Holds typed references to the views of one inflated layout. The static bind method looks up five
 * child views by id under a given root, casts the root to ConstraintLayout and hands everything to
 * the private constructor. An instance therefore exists only once every required view has been
 * found. The root stays private and is returned through getRoot, while the children are public
 * final fields set once in the constructor.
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

public final class AccessDeviceDetailHeaderConnectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ConstraintLayout layoutGoProtect;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvGoProtect;

  @NonNull
  public final TextView tvName;

  private AccessDeviceDetailHeaderConnectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDevice, @NonNull ConstraintLayout layoutGoProtect,
      @NonNull TextView tvConnect, @NonNull TextView tvGoProtect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.layoutGoProtect = layoutGoProtect;
    this.tvConnect = tvConnect;
    this.tvGoProtect = tvGoProtect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceDetailHeaderConnectedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a check fails id still holds the id of that
    // view. Lookups run in field order: with ivDevice present but layoutGoProtect absent, the
    // search stops at the second step and the last three views are never looked up.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.layoutGoProtect;
      ConstraintLayout layoutGoProtect = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoProtect == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvGoProtect;
      TextView tvGoProtect = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProtect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups have succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new AccessDeviceDetailHeaderConnectedItemBinding((ConstraintLayout) rootView, ivDevice,
          layoutGoProtect, tvConnect, tvGoProtect, tvName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // "package:type/entry" name, so the message ends in something like "id/layoutGoProtect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
