/*
 * Binds a log row whose root is a ConstraintLayout to its divider, its icon and two text views for
 * the log text and its time. bind looks each one up by id in the order divider, ivIcon, tvLog,
 * tvLogTime. It stops at the first one that is absent and throws a NullPointerException that names
 * it.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R$id;

public final class IdentificationNfcLogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvLogTime;

  /**
   * Private: only bind creates instances, after all four lookups succeed.
   */
  private IdentificationNfcLogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivIcon, @NonNull TextView tvLog,
      @NonNull TextView tvLogTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvLog = tvLog;
    this.tvLogTime = tvLogTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationNfcLogItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R$id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R$id.tvLogTime;
      TextView tvLogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime == null) {
        break missingId;
      }

      return new IdentificationNfcLogItemLayoutBinding((ConstraintLayout) rootView, divider, ivIcon,
          tvLog, tvLogTime);
    }
    // Reached only via break. For example, with divider and ivIcon present but tvLog absent, id is
    // R$id.tvLog, tvLogTime is never searched, and getResourceName turns the id into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
