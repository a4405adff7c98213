/*
 * Wraps the views of a list item whose root is a ConstraintLayout, exposing a checkbox, a divider,
 * an image and two text views as final fields. There is no inflate method, so the caller inflates
 * the layout itself and passes its root to bind. bind looks each child up by ID and builds the
 * binding only when all five are found.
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

import com.ui.access.R$id;

public final class AccessPairedProtectDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private AccessPairedProtectDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull View divider, @NonNull ImageView ivResource,
      @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.divider = divider;
    this.ivResource = ivResource;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessPairedProtectDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the return inside is reached
    // only when all five views exist.
    missingId: {
      id = R$id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.ivResource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R$id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new AccessPairedProtectDeviceItemBinding((ConstraintLayout) rootView, cbCheck, divider,
          ivResource, tvLocation, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
