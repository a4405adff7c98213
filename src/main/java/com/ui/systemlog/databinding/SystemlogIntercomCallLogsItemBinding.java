/*
 * Holds typed references to the views of one intercom call-log row: a divider, device and provider
 * icons, and device, result and time texts under a ConstraintLayout root. Callers pass an already
 * inflated row to bind, which finds every child by id once and returns an immutable holder. After
 * that, getRoot and the public fields give direct access without further lookups. bind either
 * returns a holder with all six children set or throws, so no field of a returned holder is null.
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

public final class SystemlogIntercomCallLogsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivProvider;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  private SystemlogIntercomCallLogsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivDevice, @NonNull ImageView ivProvider,
      @NonNull TextView tvDevice, @NonNull TextView tvResult, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDevice = ivDevice;
    this.ivProvider = ivProvider;
    this.tvDevice = tvDevice;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogIntercomCallLogsItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivProvider;
      ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error below.
      return new SystemlogIntercomCallLogsItemBinding((ConstraintLayout) rootView, divider,
          ivDevice, ivProvider, tvDevice, tvResult, tvTime);
    }
    // This line is reached only through a break, and getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
