/*
 * Binds the fragment_access_dashboard layout, whose root is a CoordinatorLayout, to four typed
 * child views: a SmartRefreshLayout, an EpoxyRecyclerView, a ComposeView and an AppBarLayout.
 * inflate builds the view tree and hands its root to bind. bind looks up the four ids in order and
 * throws a NullPointerException with the resource name of the first one missing. Only the
 * three-argument inflate exists here, so callers always choose the parent and whether to attach.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.access.app.R;

public final class FragmentAccessDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final ComposeView searchView;

  @NonNull
  public final AppBarLayout searchbar;

  private FragmentAccessDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EpoxyRecyclerView rvList,
      @NonNull ComposeView searchView, @NonNull AppBarLayout searchbar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchView = searchView;
    this.searchbar = searchbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand, so bind gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_access_dashboard, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run refreshLayout, rvList, searchView, searchbar. If rvList and searchbar were
      // both missing, the error would name rvList.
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

      id = R.id.searchView;
      ComposeView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchbar;
      AppBarLayout searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout, so a tree with any other root type throws
      // ClassCastException even when all four children exist.
      return new FragmentAccessDashboardBinding((CoordinatorLayout) rootView, refreshLayout, rvList,
          searchView, searchbar);
    }
    // The id left by the last failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
