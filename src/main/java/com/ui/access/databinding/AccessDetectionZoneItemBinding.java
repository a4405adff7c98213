/*
 * Wraps an already inflated detection zone item: a ConstraintLayout root holding a detection zone
 * view, a picture, a motion zones view and a loading spinner. bind is the only entry point.
 * AccessActivityCameraZoneEditorBinding.bind calls it on its smartZoneView child, so a missing
 * child here surfaces while that outer bind is running.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;
import com.ui.access.ui.base.widget.DetectionZoneView;
import com.ui.access.ui.device.camera.zone.MotionZonesView;

public final class AccessDetectionZoneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetectionZoneView detectionZoneView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final MotionZonesView motionZonesView;

  @NonNull
  public final ProgressBar pbLoading;

  private AccessDetectionZoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetectionZoneView detectionZoneView, @NonNull ImageView ivPicture,
      @NonNull MotionZonesView motionZonesView, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.detectionZoneView = detectionZoneView;
    this.ivPicture = ivPicture;
    this.motionZonesView = motionZonesView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDetectionZoneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order detectionZoneView, ivPicture, motionZonesView, pbLoading. For
    // example, if the first three exist but pbLoading does not, the break leaves id at pbLoading
    // and the thrown message names it.
    missingId: {
      id = R.id.detectionZoneView;
      DetectionZoneView detectionZoneView = ViewBindings.findChildViewById(rootView, id);
      if (detectionZoneView == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.motionZonesView;
      MotionZonesView motionZonesView = ViewBindings.findChildViewById(rootView, id);
      if (motionZonesView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all four children were
      // found.
      return new AccessDetectionZoneItemBinding((ConstraintLayout) rootView, detectionZoneView,
          ivPicture, motionZonesView, pbLoading);
    }
    // The failing id is turned into its resource name before being placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
