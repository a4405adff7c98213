/*
 * Binds a locations update item: a ConstraintLayout root with a device image and two text views.
 * bind finds the three children by ID in order and builds the binding with all of them, or throws
 * naming the first one not found. A returned binding therefore never has a null field.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardLocationsUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private UlpDashboardLocationsUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivDevice, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivDevice = ivDevice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardLocationsUpdateBinding bind(@NonNull View rootView) {
    // The root doubles as content, so both fields refer to the same ConstraintLayout.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    // A break from this labeled block skips the constructor and falls through to the throw, with
    // id still holding the ID that failed.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UlpDashboardLocationsUpdateBinding((ConstraintLayout) rootView, content, ivDevice,
          tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
