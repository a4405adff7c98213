/*
 * Binds the widget_rtc_unlock layout's plain View, state ImageView, TextView and
 * LoadingStepProgressView to typed fields. inflate puts the layout's content into parent and binds
 * parent, so the binding's root is the caller's container rather than a new view. bind checks the
 * four ids in order and throws a NullPointerException naming the first one missing.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R;
import com.ui.rtc.ui.rtc.widget.loading.LoadingStepProgressView;

public final class WidgetRtcUnlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so a view of any type in the layout can carry this id.
   */
  @NonNull
  public final View bgUnlock;

  @NonNull
  public final ImageView ivUnlockState;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final LoadingStepProgressView unlockLoadingView;

  private WidgetRtcUnlockBinding(@NonNull View rootView, @NonNull View bgUnlock,
      @NonNull ImageView ivUnlockState, @NonNull TextView tvUnlock,
      @NonNull LoadingStepProgressView unlockLoadingView) {
    this.rootView = rootView;
    this.bgUnlock = bgUnlock;
    this.ivUnlockState = ivUnlockState;
    this.tvUnlock = tvUnlock;
    this.unlockLoadingView = unlockLoadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRtcUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, because inflating into a null container would leave
    // nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_rtc_unlock, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRtcUnlockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id first, so a break always leaves id naming the view that was not found.
    missingId: {
      id = R.id.bgUnlock;
      View bgUnlock = ViewBindings.findChildViewById(rootView, id);
      if (bgUnlock == null) {
        break missingId;
      }

      id = R.id.ivUnlockState;
      ImageView ivUnlockState = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockState == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.unlockLoadingView;
      LoadingStepProgressView unlockLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (unlockLoadingView == null) {
        break missingId;
      }

      // No cast is applied to rootView, unlike the bindings whose root comes from the layout
      // itself.
      return new WidgetRtcUnlockBinding(rootView, bgUnlock, ivUnlockState, tvUnlock,
          unlockLoadingView);
    }
    // Resolves the failing id to its resource name for the exception message. For example, a
    // missing tvUnlock yields a name ending in id/tvUnlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
