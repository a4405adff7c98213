/*
 * Wraps an already existing recent-unlocks row view. bind searches the row's descendants for six
 * views by id in a fixed order, and only when every one is found does it store them with the root
 * in final fields. The class offers only bind, so the row must be inflated elsewhere before it is
 * passed in. getRoot then returns that same root object.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardRecentUnlocksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCapturePlay;

  @NonNull
  public final ImageView ivCredential;

  /**
   * Found by id like the other fields, and stored only as a reference, so bind does not change
   * what the helper arranges.
   */
  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvTime;

  private UlpDashboardRecentUnlocksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCapturePlay,
      @NonNull ImageView ivCredential, @NonNull Flow titleFlow, @NonNull TextView tvDoorName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCapturePlay = ivCapturePlay;
    this.ivCredential = ivCredential;
    this.titleFlow = titleFlow;
    this.tvDoorName = tvDoorName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardRecentUnlocksItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks out with id still set to the view just searched for. The full
    // success path returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCapturePlay;
      ImageView ivCapturePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturePlay == null) {
        break missingId;
      }

      id = R.id.ivCredential;
      ImageView ivCredential = ViewBindings.findChildViewById(rootView, id);
      if (ivCredential == null) {
        break missingId;
      }

      id = R.id.titleFlow;
      Flow titleFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleFlow == null) {
        break missingId;
      }

      id = R.id.tvDoorName;
      TextView tvDoorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all six children exist.
      return new UlpDashboardRecentUnlocksItemBinding((ConstraintLayout) rootView, ivAvatar,
          ivCapturePlay, ivCredential, titleFlow, tvDoorName, tvTime);
    }
    // Example: if ivAvatar is found but ivCapturePlay is not, id still holds R.id.ivCapturePlay,
    // so the message names that entry and the later four views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
