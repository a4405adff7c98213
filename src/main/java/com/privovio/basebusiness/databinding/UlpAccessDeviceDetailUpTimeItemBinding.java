/*
 * Binds an already inflated up-time item row whose root is a ConstraintLayout. No inflate method
 * is offered, so callers inflate the layout themselves and pass the root to bind. bind finds the
 * divider and two text views, reuses the root as the item field, and throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UlpAccessDeviceDetailUpTimeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private UlpAccessDeviceDetailUpTimeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout item, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpAccessDeviceDetailUpTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is the item. This cast can
      // only fail with ClassCastException, and only after the divider was found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R$id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and item receive the same reference, so getRoot() and item are interchangeable.
      return new UlpAccessDeviceDetailUpTimeItemBinding((ConstraintLayout) rootView, divider, item,
          tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
