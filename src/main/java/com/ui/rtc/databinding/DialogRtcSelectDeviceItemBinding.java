/*
 * Binds the views of the dialog_rtc_select_device_item layout, whose root is a ConstraintLayout,
 * to typed fields. These are a divider, check and device icons, and device-type, name and offline
 * labels. inflate creates the root without attaching, optionally adds it to the given parent, and
 * passes it to bind. bind looks up the six children in declaration order and builds the binding
 * only when every one is present. Otherwise it throws naming the first id not found.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R$id;
import com.ui.rtc.R$layout;

public final class DialogRtcSelectDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  private DialogRtcSelectDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivCheck, @NonNull ImageView ivDevice,
      @NonNull TextView tvDevice, @NonNull TextView tvName, @NonNull TextView tvOffline) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCheck = ivCheck;
    this.ivDevice = ivDevice;
    this.tvDevice = tvDevice;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtcSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but never attached by the
    // inflater; attaching is left to the check below so bind always receives the item's own root.
    View root = inflater.inflate(R$layout.dialog_rtc_select_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtcSelectDeviceItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run divider, ivCheck, ivDevice, tvDevice, tvName, tvOffline; the first null stops
    // the block, so later children are never searched once one is missing.
    missingId: {
      id = R$id.divider;
      // The divider is typed as a plain View, so any view class with this id passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R$id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R$id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R$id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though all six
      // lookups succeeded.
      return new DialogRtcSelectDeviceItemBinding((ConstraintLayout) rootView, divider, ivCheck,
          ivDevice, tvDevice, tvName, tvOffline);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view; for example, a missing tvOffline is reported by its own resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
