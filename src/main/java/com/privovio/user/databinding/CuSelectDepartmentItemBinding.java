/*
 * Holds typed references to the six child views of an inflated department item (a check box, a
 * divider, two image views and two text views) plus its ConstraintLayout root. The static bind
 * looks up each child by id in a fixed order and calls the private constructor only when all six
 * are found. The first missing view aborts binding with a NullPointerException naming that id.
 * This class has no inflate method, so callers inflate the layout themselves and pass its root to
 * bind.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R;

/**
 * A view binding class for the layout file {@code cu_select_department_item.xml}.
 */
public final class CuSelectDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private CuSelectDepartmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull ImageView ivGroup, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivGroup = ivGroup;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuSelectDepartmentItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception
    // below. For example, if tvCount is absent, id still holds R.id.tvCount when the break
    // happens, so that name is reported.
    missingId: {
      id = R.id.cbCheck;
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

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast without a check, so passing a view that is not a ConstraintLayout throws
      // ClassCastException here, after all six lookups have succeeded.
      return new CuSelectDepartmentItemBinding((ConstraintLayout) rootView, cbCheck, divider,
          ivArrow, ivGroup, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
