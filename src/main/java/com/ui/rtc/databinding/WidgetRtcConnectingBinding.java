/*
 * Binds the eight child views of the widget_rtc_connecting layout, whose root is a
 * ConstraintLayout, to typed fields. inflate builds the layout detached, optionally adds it to
 * parent, and hands the root to bind. bind resolves each id in field order and returns a binding
 * only when every one is found. Otherwise it throws a NullPointerException that names the first
 * missing id. The fields mix plain widgets with a ConstraintLayout Group and custom loading and
 * wave views, so callers need no casts.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R;
import com.ui.rtc.ui.rtc.widget.loading.ExpandCircleView;
import com.ui.rtc.ui.rtc.widget.loading.LoadingStepProgressView;

public final class WidgetRtcConnectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingStepProgressView connectLoadingStepView;

  @NonNull
  public final TextView connectLoadingTextView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRemoteAvatar;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * A ConstraintLayout Group is a helper, not a drawn widget. Setting its visibility changes the
   * visibility of all the views it references at once.
   */
  @NonNull
  public final Group layoutWave;

  @NonNull
  public final TextView tvNoPreview;

  @NonNull
  public final ExpandCircleView waveView;

  private WidgetRtcConnectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingStepProgressView connectLoadingStepView,
      @NonNull TextView connectLoadingTextView, @NonNull ImageView ivPreview,
      @NonNull ImageView ivRemoteAvatar, @NonNull LinearLayout layoutLoading,
      @NonNull Group layoutWave, @NonNull TextView tvNoPreview,
      @NonNull ExpandCircleView waveView) {
    this.rootView = rootView;
    this.connectLoadingStepView = connectLoadingStepView;
    this.connectLoadingTextView = connectLoadingTextView;
    this.ivPreview = ivPreview;
    this.ivRemoteAvatar = ivRemoteAvatar;
    this.layoutLoading = layoutLoading;
    this.layoutWave = layoutWave;
    this.tvNoPreview = tvNoPreview;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRtcConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. With attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.widget_rtc_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRtcConnectingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in this order, so when several ids are missing the exception reports
    // connectLoadingStepView first if it is among them.
    missingId: {
      id = R.id.connectLoadingStepView;
      LoadingStepProgressView connectLoadingStepView = ViewBindings.findChildViewById(rootView, id);
      if (connectLoadingStepView == null) {
        break missingId;
      }

      id = R.id.connectLoadingTextView;
      TextView connectLoadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectLoadingTextView == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivRemoteAvatar;
      ImageView ivRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteAvatar == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutWave;
      // The Group is found by id like any other child, because it is itself a View in the
      // hierarchy.
      Group layoutWave = ViewBindings.findChildViewById(rootView, id);
      if (layoutWave == null) {
        break missingId;
      }

      id = R.id.tvNoPreview;
      TextView tvNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreview == null) {
        break missingId;
      }

      id = R.id.waveView;
      ExpandCircleView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind must receive this layout's root; any other root
      // type raises ClassCastException.
      return new WidgetRtcConnectingBinding((ConstraintLayout) rootView, connectLoadingStepView,
          connectLoadingTextView, ivPreview, ivRemoteAvatar, layoutLoading, layoutWave,
          tvNoPreview, waveView);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
