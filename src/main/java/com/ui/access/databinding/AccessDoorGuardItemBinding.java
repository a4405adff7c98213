/*
 * Holds typed references to the views of an item layout whose ConstraintLayout root carries a
 * divider, a delete icon, a type icon and a title. There is no inflate here; callers supply an
 * already inflated view to bind, which looks the children up by ID and throws naming the first
 * absent one.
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

public final class AccessDoorGuardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTitle;

  private AccessDoorGuardItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout item, @NonNull ImageView ivDelete, @NonNull ImageView ivType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.ivDelete = ivDelete;
    this.ivType = ivType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the item's own root, since the children are searched beneath it and it is
   * also cast to ConstraintLayout.
   */
  @NonNull
  public static AccessDoorGuardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // item is the root itself, so item and getRoot() return the same object.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R$id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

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

      return new AccessDoorGuardItemBinding((ConstraintLayout) rootView, divider, item, ivDelete,
          ivType, tvTitle);
    }
    // Only reached through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
