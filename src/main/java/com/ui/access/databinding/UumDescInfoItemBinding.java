/*
 * Gives typed access to a layout whose ConstraintLayout root the caller has already inflated. It
 * exposes the root as item, plus the ivIcon and tvDescInfo children. bind casts the root, finds
 * the two children by ID and builds the instance, or throws naming the first child not found.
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

public final class UumDescInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root, so item and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescInfo;

  private UumDescInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivIcon, @NonNull TextView tvDescInfo) {
    this.rootView = rootView;
    this.item = item;
    this.ivIcon = ivIcon;
    this.tvDescInfo = tvDescInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumDescInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another class throws ClassCastException here, before any ID lookup. The
      // missing-view message can therefore only name ivIcon or tvDescInfo.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescInfo;
      TextView tvDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescInfo == null) {
        break missingId;
      }

      return new UumDescInfoItemBinding((ConstraintLayout) rootView, item, ivIcon, tvDescInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
