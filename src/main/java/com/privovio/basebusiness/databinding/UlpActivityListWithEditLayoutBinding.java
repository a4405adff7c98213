/*
 * Binds the ulp_activity_list_with_edit_layout layout: a LinearLayout root with a RecyclerView and
 * a UiToolbarView found under it. inflate creates the tree, attaches it only when asked, and hands
 * the root to bind. bind resolves rvList first and uiToolbarView second, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UlpActivityListWithEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a RecyclerView; adapter and layout manager are not set here, so callers must supply
   * them.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UlpActivityListWithEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpActivityListWithEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityListWithEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attachment happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R$layout.ulp_activity_list_with_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityListWithEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the error path always reports the view that broke out of the
    // block.
    missingId: {
      id = R$id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R$id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new UlpActivityListWithEditLayoutBinding((LinearLayout) rootView, rvList,
          uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
