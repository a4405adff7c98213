/*
 * Holds the views of one row in a single user's log list: a divider, provider and type icons, and
 * door and time texts under a ConstraintLayout root. bind visits the ids in that order and either
 * returns a holder with all fields set or throws for the first absent child. The holder only
 * stores these references; it sets no text or images itself.
 */
package com.ui.systemlog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.systemlog.R;

public final class SystemlogSingleUserLogsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivProvider;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDoor;

  @NonNull
  public final TextView tvTime;

  private SystemlogSingleUserLogsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivProvider, @NonNull ImageView ivType,
      @NonNull TextView tvDoor, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivProvider = ivProvider;
    this.ivType = ivType;
    this.tvDoor = tvDoor;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogSingleUserLogsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // Ids are resolved relative to rootView, so passing a parent that holds several such rows
      // would return the first matching descendant for each id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivProvider;
      ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvDoor;
      TextView tvDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoor == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new SystemlogSingleUserLogsItemBinding((ConstraintLayout) rootView, divider,
          ivProvider, ivType, tvDoor, tvTime);
    }
    // getResourceName throws if the id is not a known resource; otherwise the message carries the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
