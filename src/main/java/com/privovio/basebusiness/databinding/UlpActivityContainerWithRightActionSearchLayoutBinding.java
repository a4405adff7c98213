/*
 * Binds a screen layout whose root is a LinearLayout holding a FrameLayout, a SearchSimpleLayout,
 * an appcompat Toolbar and two TextViews. Callers either inflate, optionally without a parent
 * through the one-argument overload, or bind an existing tree. Both paths end in bind, which
 * resolves the five children in order and returns only when all of them exist.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;

public final class UlpActivityContainerWithRightActionSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SearchSimpleLayout searchLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  private UlpActivityContainerWithRightActionSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull SearchSimpleLayout searchLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpActivityContainerWithRightActionSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityContainerWithRightActionSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the new LinearLayout root instead of parent, which bind
    // needs for its cast. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.ulp_activity_container_with_right_action_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityContainerWithRightActionSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run container, searchLayout, toolbar, tvAction, tvTitle. On the first null the block
    // is left with id set to that view, so a tree lacking toolbar is reported as toolbar even if
    // tvAction and tvTitle are also missing.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      SearchSimpleLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five fields are non-null at this point. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new UlpActivityContainerWithRightActionSearchLayoutBinding((LinearLayout) rootView,
          container, searchLayout, toolbar, tvAction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
