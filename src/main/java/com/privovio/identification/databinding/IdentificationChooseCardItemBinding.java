/*
 * Wraps an existing choose-card item view whose root is a ConstraintLayout, exposing a check box,
 * a divider, two images and a name label. Only bind is offered, so the item must already be
 * inflated before a binding can be made. bind resolves the five children in a fixed order and
 * throws on the first absent id; a returned binding has all fields non-null.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;

public final class IdentificationChooseCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final TextView tvName;

  private IdentificationChooseCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull ImageView ivResource, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivResource = ivResource;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationChooseCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing child. For
    // example, if ivArrow is absent, cbCheck and divider were found, ivArrow is reported, and
    // ivResource and tvName are never looked up.
    missingId: {
      id = R.id.cbCheck;
      // If the view under this id is not a CheckBox, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivResource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new IdentificationChooseCardItemBinding((ConstraintLayout) rootView, cbCheck, divider,
          ivArrow, ivResource, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
