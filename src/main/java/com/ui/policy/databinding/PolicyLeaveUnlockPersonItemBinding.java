/*
 * Gives typed access to a row layout whose ConstraintLayout root is also exposed as the item
 * field, alongside a divider, two ImageViews and a title TextView. The class has no inflate
 * method. bind looks up four children by id, reuses the root for item, and throws, naming the
 * first absent id.
 */
package com.ui.policy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R;

public final class PolicyLeaveUnlockPersonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The same object as the view returned by getRoot; bind takes it from rootView rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTitle;

  private PolicyLeaveUnlockPersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout item, @NonNull ImageView ivDelete,
      @NonNull ImageView ivType, @NonNull TextView tvTitle) {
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

  @NonNull
  public static PolicyLeaveUnlockPersonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A cast instead of a lookup, so this step cannot fail on a missing id, but a root of
      // another type throws ClassCastException here once divider has been found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when divider, ivDelete, ivType and tvTitle were all found; any failed lookup
      // jumps to the error path with id naming that view.
      return new PolicyLeaveUnlockPersonItemBinding((ConstraintLayout) rootView, divider, item,
          ivDelete, ivType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
