/*
 * Binds the ulp_activity_container_with_action_layout layout: a LinearLayout root with a
 * FrameLayout container and a UiToolbarView found under it. inflate, with or without a parent,
 * ends in bind. bind looks up the container and then the toolbar, and either returns both in final
 * fields or throws a NullPointerException naming the missing one.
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

public final class UlpActivityContainerWithActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before the toolbar, so if both are absent the error names container.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UlpActivityContainerWithActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.container = container;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpActivityContainerWithActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityContainerWithActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R$layout.ulp_activity_container_with_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityContainerWithActionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; if uiToolbarView is missing, id equals R$id.uiToolbarView at
    // the break and the message names it.
    missingId: {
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

      // Requires a LinearLayout root; a different root class throws ClassCastException instead of
      // the missing-view error.
      return new UlpActivityContainerWithActionLayoutBinding((LinearLayout) rootView, container,
          uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
