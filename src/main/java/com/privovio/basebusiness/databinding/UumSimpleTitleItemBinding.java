/*
 * Wraps an inflated title row whose ConstraintLayout root holds two required text views, tvManage
 * and tvTitle. The static bind method casts the root, finds each child by ID in a fixed order, and
 * either builds the binding or throws, naming the first absent ID. getRoot then returns the same
 * root view that was passed to bind.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UumSimpleTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  private UumSimpleTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull TextView tvManage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumSimpleTitleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as item, so item and getRoot() are the same object. A root that is
      // not a ConstraintLayout fails here with ClassCastException before any child lookup runs.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UumSimpleTitleItemBinding((ConstraintLayout) rootView, item, tvManage, tvTitle);
    }
    // Only the breaks above reach this line, so id holds the ID that failed. If tvTitle is absent,
    // for example, id is R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
