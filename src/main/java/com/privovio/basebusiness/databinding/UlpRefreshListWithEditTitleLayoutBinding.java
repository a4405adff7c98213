/*
 * Binds a layout rooted in a ConstraintLayout that holds a SmartRefreshLayout, an
 * EpoxyRecyclerView and a toolbar view. The one-argument inflate delegates to the three-argument
 * form with no parent and no attaching. That form inflates the resource, optionally adds it to the
 * parent and passes the root to bind. bind checks the three children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R;

public final class UlpRefreshListWithEditTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UlpRefreshListWithEditTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EpoxyRecyclerView rvList,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpRefreshListWithEditTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout parameters for the root from its layout_
    // attributes, so whoever adds the view later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpRefreshListWithEditTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing the parent only lets it build layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.ulp_refresh_list_with_edit_title_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpRefreshListWithEditTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout; it is reached only after
      // all three children were found.
      return new UlpRefreshListWithEditTitleLayoutBinding((ConstraintLayout) rootView, refreshLayout,
          rvList, uiToolbarView);
    }
    // id is the first failed lookup. For example, a layout with no toolbar view gives a message
    // ending in id/uiToolbarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
