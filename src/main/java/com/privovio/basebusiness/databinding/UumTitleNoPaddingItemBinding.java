/*
 * Binds an item layout with a ConstraintLayout root to its two dividers, a tip ImageView and two
 * title TextViews, tvTitle and tvTitleBold. Only bind is offered, so the view must already be
 * inflated elsewhere. bind resolves the five children in field order and stops at the first absent
 * id, throwing a NullPointerException with that id's resource name. Otherwise it casts the root
 * and builds an instance whose fields are all non-null.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UumTitleNoPaddingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBold;

  private UumTitleNoPaddingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull View divider, @NonNull ImageView ivTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleBold) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.ivTip = ivTip;
    this.tvTitle = tvTitle;
    this.tvTitleBold = tvTitleBold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumTitleNoPaddingItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the lookup that failed; if bottomDivider and divider exist but
    // ivTip does not, the message names R$id.ivTip.
    missingId: {
      id = R$id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.tvTitleBold;
      TextView tvTitleBold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBold == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new UumTitleNoPaddingItemBinding((ConstraintLayout) rootView, bottomDivider, divider,
          ivTip, tvTitle, tvTitleBold);
    }
    // getResourceName yields the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
