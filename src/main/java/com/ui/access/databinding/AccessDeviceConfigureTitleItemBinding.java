/*
 * Binds an item layout holding a type icon and a title text under a ConstraintLayout root. Only
 * bind is offered, so the caller supplies an already inflated view. bind returns a binding or
 * throws naming the first of ivType and tvTitle that is not found.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;

public final class AccessDeviceConfigureTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTitle;

  private AccessDeviceConfigureTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceConfigureTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so if ivType resolves and tvTitle does not, the break
    // leaves the tvTitle id for the error message.
    missingId: {
      id = R$id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The given view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AccessDeviceConfigureTitleItemBinding((ConstraintLayout) rootView, ivType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
