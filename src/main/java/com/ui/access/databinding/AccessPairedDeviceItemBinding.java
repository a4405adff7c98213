/*
 * Binds a paired-device list item: a ConstraintLayout root with a check box, a divider, a resource
 * icon and four text views. It has only bind, so the root view must be obtained elsewhere and
 * passed in. bind finds the seven children in a fixed order and throws a NullPointerException
 * naming the first missing id.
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

public final class AccessPairedDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * Declared as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final TextView tvConfirmed;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPort;

  private AccessPairedDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull View divider, @NonNull ImageView ivResource,
      @NonNull TextView tvConfirmed, @NonNull TextView tvLocate, @NonNull TextView tvName,
      @NonNull TextView tvPort) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.divider = divider;
    this.ivResource = ivResource;
    this.tvConfirmed = tvConfirmed;
    this.tvLocate = tvLocate;
    this.tvName = tvName;
    this.tvPort = tvPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessPairedDeviceItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the missing view. For
    // example, with cbCheck, divider and ivResource present and tvConfirmed absent, the message
    // names R$id.tvConfirmed.
    int id;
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

      id = R$id.tvConfirmed;
      TextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R$id.tvLocate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R$id.tvPort;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException for a root of another type.
      return new AccessPairedDeviceItemBinding((ConstraintLayout) rootView, cbCheck, divider,
          ivResource, tvConfirmed, tvLocate, tvName, tvPort);
    }
    // The message uses the resource name rather than the raw number, so it reads as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
