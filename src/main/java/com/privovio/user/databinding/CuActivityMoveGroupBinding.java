/*
 * Builds typed references to a LinearLayout root and its two required children, a FrameLayout and
 * a UiToolbarView. Both inflate overloads create the view tree and pass it to bind. Bind looks up
 * each child in turn, throws as soon as one is absent, and otherwise builds the instance through
 * the private constructor.
 */
package com.privovio.user.databinding;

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
import com.privovio.user.R$id;
import com.privovio.user.R$layout;

public final class CuActivityMoveGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private CuActivityMoveGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuActivityMoveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuActivityMoveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built, and attach is always
    // false, so the root is attached only by the addView call below. With attachToParent true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R$layout.cu_activity_move_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuActivityMoveGroupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order. If flContent is missing, id still holds R$id.flContent when the
    // block breaks, so the message names that view and uiToolbarView is never looked up.
    missingId: {
      id = R$id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R$id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      return new CuActivityMoveGroupBinding((LinearLayout) rootView, flContent, uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
