/*
 * Holds typed references to the views of a list item whose root is a ConstraintLayout. bind looks
 * up the check box, divider, arrow and type icons and two text fields among the root's descendants
 * and hands them to the private constructor. The first one not found stops the lookups and raises
 * an exception naming its ID.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R;

public final class CuSelectedUserItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private CuSelectedUserItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull View divider, @NonNull ConstraintLayout item,
      @NonNull ImageView ivArrow, @NonNull ImageView ivType, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.item = item;
    this.ivArrow = ivArrow;
    this.ivType = ivType;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuSelectedUserItemV2Binding bind(@NonNull View rootView) {
    int id;
    // Any break below jumps past the return to the throw, with id holding the first ID that was
    // not found.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // item is the root itself, cast rather than looked up, because findChildViewById only
      // searches below the root; item and getRoot therefore return the same object. A root of
      // another type fails here with ClassCastException before the remaining lookups run.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CuSelectedUserItemV2Binding((ConstraintLayout) rootView, checkbox, divider, item,
          ivArrow, ivType, tvInfo, tvTitle);
    }
    // Turns the failed ID into its resource name for the message; only the first missing view is
    // reported, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
