/*
 * Binds the widget_rtc_device_item layout to typed fields. Its root is a ConstraintLayout holding
 * an ImageView, a ShapeableImageView and an AppCompatTextView. inflate produces a detached root,
 * optionally attaches it, and defers to bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.rtc.R;

public final class WidgetRtcDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOffline;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final AppCompatTextView tvName;

  private WidgetRtcDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOffline, @NonNull ShapeableImageView ivPreview,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivOffline = ivOffline;
    this.ivPreview = ivPreview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRtcDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout parameters on the new root. With
    // attachToParent false, the caller can then add the view itself later.
    View root = inflater.inflate(R.layout.widget_rtc_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRtcDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivOffline;
      ImageView ivOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The result is assigned to AppCompatTextView, so the view with this id must be that class
      // or a subclass. Otherwise the assignment fails at runtime with ClassCastException.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new WidgetRtcDeviceItemBinding((ConstraintLayout) rootView, ivOffline, ivPreview,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
