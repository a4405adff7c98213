/*
 * Binds a push notification list item layout whose root is a ConstraintLayout holding an icon and
 * a text view. bind checks the icon, then the text, and builds the binding. There is no inflate
 * method, so callers inflate the layout themselves and pass its root.
 */
package com.ui.systemlog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.systemlog.R$id;

public final class PushNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvValue;

  private PushNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout rlRoot, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R$id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlRoot is the root view itself, not a looked-up child. It cannot be missing, and it is the
      // same object that getRoot returns.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R$id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new PushNotificationItemBinding((ConstraintLayout) rootView, ivIcon, rlRoot, tvValue);
    }
    // If ivIcon is found but tvValue is not, id is R$id.tvValue here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
