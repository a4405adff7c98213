/*
 * Binds an already inflated layout rooted in a ConstraintLayout and gives typed references to a
 * divider, three image views, a Flow helper and two text views. Only bind is offered, so the
 * caller inflates the view elsewhere and passes its root in. bind looks the children up one by one
 * in a fixed order and stops at the first one absent, reporting its resource name in a
 * NullPointerException. Otherwise every field is set and the binding is returned.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpInfoCheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget under that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Same object as the root view, because bind assigns it from the root itself. getRoot() and item
   * are therefore interchangeable.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivTitleDesc;

  /**
   * A ConstraintLayout Flow is a View subclass, so it is looked up and required like the visible
   * widgets.
   */
  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private UlpInfoCheckItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout item, @NonNull ImageView ivArrow, @NonNull ImageView ivCheck,
      @NonNull ImageView ivTitleDesc, @NonNull Flow titleFlow, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.ivTitleDesc = ivTitleDesc;
    this.titleFlow = titleFlow;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpInfoCheckItemBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // item is never searched for, so it has no missing-id check. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, but only after divider was
      // found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivTitleDesc;
      ImageView ivTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDesc == null) {
        break missingId;
      }

      id = R.id.titleFlow;
      Flow titleFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleFlow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast again here, so the private root field and item end up referring to the
      // same view.
      return new UlpInfoCheckItemBinding((ConstraintLayout) rootView, divider, item, ivArrow,
          ivCheck, ivTitleDesc, titleFlow, tvTitle, tvValue);
    }
    // The earliest failed lookup decides the message. If both ivCheck and tvValue are absent, the
    // ivCheck check breaks first and only ivCheck is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
