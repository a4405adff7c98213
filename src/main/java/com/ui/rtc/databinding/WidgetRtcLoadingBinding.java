/*
 * Binds the six views of the widget_rtc_loading layout to typed fields: two ImageViews, and a
 * LinearLayout with three TextViews. inflate adds the layout's content directly into the required
 * parent and binds that parent, so getRoot returns the container passed in. bind resolves all six
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R;

public final class WidgetRtcLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass of it. A Button
   * qualifies, since Button extends TextView.
   */
  @NonNull
  public final TextView btnReconnect;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final TextView tvErrorTitle;

  private WidgetRtcLoadingBinding(@NonNull View rootView, @NonNull TextView btnReconnect,
      @NonNull ImageView ivPreview, @NonNull ImageView ivRing,
      @NonNull LinearLayout layoutError, @NonNull TextView tvErrorContent,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnReconnect = btnReconnect;
    this.ivPreview = ivPreview;
    this.ivRing = ivRing;
    this.layoutError = layoutError;
    this.tvErrorContent = tvErrorContent;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRtcLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is parent, since the content
    // must be attached to a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_rtc_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRtcLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Ids are checked in field order. If btnReconnect and ivRing are both missing, the message
    // names btnReconnect.
    missingId: {
      id = R.id.btnReconnect;
      TextView btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivRing;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.tvErrorContent;
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // rootView is used as given, with no cast, because this binding's root is whatever container
      // was searched.
      return new WidgetRtcLoadingBinding(rootView, btnReconnect, ivPreview, ivRing, layoutError,
          tvErrorContent, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
