/*
 * Binds the ulp_activity_container_no_divider_layout screen: a LinearLayout root with a
 * ConnectionStatusView, a FrameLayout container and a UiToolbarView found under it. The
 * one-argument inflate delegates to the three-argument one with no parent. That overload inflates,
 * optionally attaches, and calls bind, which resolves the three children in that order and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectionStatusView;

public final class UlpActivityContainerNoDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view type from this module; the view under this ID must be that class, or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConnectionStatusView connectionStatusView;

  /**
   * Bound by ID only; bind says nothing about what callers place inside it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UlpActivityContainerNoDividerLayoutBinding(@NonNull LinearLayout rootView,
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
  public static UlpActivityContainerNoDividerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root that has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityContainerNoDividerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only resolves the root's layout params, and attaching happens in addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R$layout.ulp_activity_container_no_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityContainerNoDividerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved first, so a layout missing several of these views reports connectionStatusView.
      id = R$id.connectionStatusView;
      ConnectionStatusView connectionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusView == null) {
        break missingId;
      }

      id = R$id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R$id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // Runs only once all three lookups succeed; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new UlpActivityContainerNoDividerLayoutBinding((LinearLayout) rootView,
          connectionStatusView, container, uiToolbarView);
    }
    // id still names the failed lookup; getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
