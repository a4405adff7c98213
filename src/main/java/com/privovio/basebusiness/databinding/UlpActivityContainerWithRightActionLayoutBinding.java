/*
 * Binds the ulp_activity_container_with_right_action_layout layout to typed references: a
 * LinearLayout root, a FrameLayout container and a UiToolbarView. Both inflate overloads inflate
 * without attaching, add the root to the parent only on request, and pass it to bind. bind
 * resolves container and then uiToolbarView and throws a NullPointerException with the resource
 * name of the first one absent.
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

public final class UlpActivityContainerWithRightActionLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Declared as UiToolbarView, so the view under this ID must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final UiToolbarView uiToolbarView;

  private UlpActivityContainerWithRightActionLayoutBinding(@NonNull LinearLayout rootView,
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
  public static UlpActivityContainerWithRightActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false; the caller gets back a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityContainerWithRightActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params without attaching;
    // attachToParent true then calls addView on parent, which must not be null.
    View root = inflater.inflate(R$layout.ulp_activity_container_with_right_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityContainerWithRightActionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps past the return with id set to the missing view's ID.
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

      return new UlpActivityContainerWithRightActionLayoutBinding((LinearLayout) rootView, container,
          uiToolbarView);
    }
    // Example: with container absent, the first lookup breaks, id is R$id.container, and its
    // package:type/entry name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
