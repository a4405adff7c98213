/*
 * Gives typed access to the policy_activity_create_v2 layout, whose LinearLayout root must contain
 * a FrameLayout container and a UiToolbarView. inflate builds the view tree and hands it to bind,
 * which resolves both ids in that order. If one is absent, bind throws NullPointerException naming
 * the first one it cannot find.
 */
package com.ui.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R$id;
import com.ui.policy.R$layout;
import com.privovio.base.ui.widget.UiToolbarView;

public final class PolicyActivityCreateV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private PolicyActivityCreateV2Binding(@NonNull LinearLayout rootView,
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
  public static PolicyActivityCreateV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyActivityCreateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is done by hand
    // below, because inflating with true would return the parent instead of the new root.
    View root = inflater.inflate(R$layout.policy_activity_create_v2, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyActivityCreateV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // both children were found.
      return new PolicyActivityCreateV2Binding((LinearLayout) rootView, container,
          uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
