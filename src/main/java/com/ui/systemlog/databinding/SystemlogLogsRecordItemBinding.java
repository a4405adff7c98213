/*
 * Holds the views of a log record row: a divider, direction and type icons, and door and time
 * texts under a ConstraintLayout root. bind resolves them in that order and returns a holder only
 * when all five are present, so code that fills a row can use every field without null checks. Any
 * missing child ends binding with a NullPointerException naming that child's resource.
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

public final class SystemlogLogsRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDoor;

  @NonNull
  public final TextView tvTime;

  private SystemlogLogsRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivDirection, @NonNull ImageView ivType, @NonNull TextView tvDoor,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDirection = ivDirection;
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
  public static SystemlogLogsRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; the block cannot
    // be left any other way, because its last statement returns.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDirection;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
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

      return new SystemlogLogsRecordItemBinding((ConstraintLayout) rootView, divider, ivDirection,
          ivType, tvDoor, tvTime);
    }
    // For example, if ivDirection is absent, id still equals R.id.ivDirection, so the message
    // names that entry even though divider was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
