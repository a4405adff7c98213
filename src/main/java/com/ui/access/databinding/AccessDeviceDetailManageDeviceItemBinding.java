/*
 * Binds a manage-device item layout: a divider, a logo image and four text views, plus an item
 * field that refers to the root. Only bind is provided, so the caller passes in a view it
 * inflated, and bind throws on the first child it cannot find by id. Because item is the same
 * object as rootView, getRoot and item give the same ConstraintLayout, and changes made through
 * either affect one view.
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

public final class AccessDeviceDetailManageDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the divider can be any view class in the layout.
   */
  @NonNull
  public final View divider;

  /**
   * Unlike the other fields, this one is not looked up by id, so binding never fails on it.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle1Tip;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  private AccessDeviceDetailManageDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout item, @NonNull ImageView ivLogo,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle1Tip, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.ivLogo = ivLogo;
    this.tvTitle1 = tvTitle1;
    this.tvTitle1Tip = tvTitle1Tip;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceDetailManageDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Only divider, ivLogo and the four text views can reach the error path. The item step sits
    // between divider and ivLogo without changing id.
    missingId: {
      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root view itself is the "item" layout
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R$id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R$id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R$id.tvTitle1Tip;
      TextView tvTitle1Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1Tip == null) {
        break missingId;
      }

      id = R$id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R$id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Both casts of rootView must succeed, so the root must be a ConstraintLayout. The same
      // object is passed as rootView and as item.
      return new AccessDeviceDetailManageDeviceItemBinding((ConstraintLayout) rootView, divider,
          item, ivLogo, tvTitle1, tvTitle1Tip, tvTitle2, tvTitle3);
    }
    // The message carries the package-qualified name of the first missing view, resolved from the
    // id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
