/*
 * Wraps the device details layout and exposes a connection status view, a frame container and a
 * toolbar as typed fields. Both inflate overloads end in bind. bind requires every one of the
 * three children and fails fast with NullPointerException naming the first missing one. The
 * LinearLayout root is reachable only through getRoot.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectionStatusView;

public final class AccessActivityDeviceDetailsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConnectionStatusView connectionStatusView;

  /**
   * FrameLayout found under R.id.container; this binding only looks it up and adds nothing to it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private AccessActivityDeviceDetailsV2Binding(@NonNull LinearLayout rootView,
      @NonNull ConnectionStatusView connectionStatusView, @NonNull FrameLayout container,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.connectionStatusView = connectionStatusView;
    this.container = container;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessActivityDeviceDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessActivityDeviceDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; the attachToParent flag is honoured by the addView
    // call instead, after parent has supplied layout params.
    View root = inflater.inflate(R.layout.access_activity_device_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessActivityDeviceDetailsV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks connectionStatusView, then container, then uiToolbarView. A break leaves id at the
    // first one that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.connectionStatusView;
      ConnectionStatusView connectionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here with
      // ClassCastException, after all three lookups have succeeded.
      return new AccessActivityDeviceDetailsV2Binding((LinearLayout) rootView,
          connectionStatusView, container, uiToolbarView);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
