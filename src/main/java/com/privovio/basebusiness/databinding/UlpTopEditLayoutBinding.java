/*
 * Binds a top-bar layout whose root is a ConstraintLayout to typed fields. bind looks up six child
 * views by id in a fixed order and passes them, with the cast root, to the private constructor, so
 * every public field is set once and is never null. The first missing view stops the lookups and
 * becomes a NullPointerException that names its id.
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

public final class UlpTopEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting the visibility of a ConstraintLayout Group changes every view it references, so
   * editGroup and normalGroup each switch a whole set of views in one call.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Group normalGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private UlpTopEditLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group editGroup,
      @NonNull ImageView ivClose, @NonNull Group normalGroup, @NonNull TextView tvCancel,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editGroup = editGroup;
    this.ivClose = ivClose;
    this.normalGroup = normalGroup;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, so when several views are missing, only the first of them in that
   * order is reported. findChildViewById searches below rootView and never matches rootView
   * itself.
   */
  @NonNull
  public static UlpTopEditLayoutBinding bind(@NonNull View rootView) {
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

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root is cast only after all six lookups succeed, so a root of another type throws
      // ClassCastException only when every child was found.
      return new UlpTopEditLayoutBinding((ConstraintLayout) rootView, editGroup, ivClose,
          normalGroup, tvCancel, tvSave, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup, for example tvSave's
    // id when tvCancel was found but tvSave was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
