/*
 * Binds a top-bar layout rooted in a ConstraintLayout to five typed child references. It follows
 * the same pattern as the edit layout without tvCancel. bind resolves each id in order and builds
 * the binding only when all five are present; otherwise it throws a NullPointerException that
 * names the first absent id.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UlpTopEditRightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editGroup and normalGroup are ConstraintLayout Groups, so one visibility change on either
   * applies to all of its referenced views.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Group normalGroup;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private UlpTopEditRightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group editGroup, @NonNull ImageView ivClose, @NonNull Group normalGroup,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editGroup = editGroup;
    this.ivClose = ivClose;
    this.normalGroup = normalGroup;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which id is reported. If editGroup and tvTitle are both absent,
   * editGroup's id is named and tvTitle is never searched.
   */
  @NonNull
  public static UlpTopEditRightLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R$id.editGroup;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R$id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R$id.normalGroup;
      Group normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = R$id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a mismatched root type is noticed only after
      // every child lookup passes.
      return new UlpTopEditRightLayoutBinding((ConstraintLayout) rootView, editGroup, ivClose,
          normalGroup, tvSave, tvTitle);
    }
    // id keeps the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
