/*
 * Binds an item layout with a device image and two text views. It offers only bind and no inflate,
 * so the caller inflates the ConstraintLayout-rooted view itself and passes it in. bind fetches
 * ivDevice, tvMac and tvName by ID and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * this class is a ViewBinding implement class for xml layout: com.ui.access.app.R.layout.ulp_fragment_pending_device_item.xml.
 */
public final class UlpFragmentPendingDeviceItemBinding implements ViewBinding {
  public final ImageView ivDevice;

  public final TextView tvMac;

  public final TextView tvName;

  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same view.
   */
  private final ConstraintLayout rootView;

  private UlpFragmentPendingDeviceItemBinding(ConstraintLayout rootView, ImageView ivDevice,
                                              TextView tvMac, TextView tvName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the given {@link View} with the data binding class.
   */
  @NonNull
  public static UlpFragmentPendingDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order ivDevice, tvMac, tvName, and id is set before each search. If both
    // tvMac and tvName are missing, only tvMac is reported.
    missingId: {
      id = com.ui.access.app.R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new UlpFragmentPendingDeviceItemBinding((ConstraintLayout) rootView, ivDevice, tvMac,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
