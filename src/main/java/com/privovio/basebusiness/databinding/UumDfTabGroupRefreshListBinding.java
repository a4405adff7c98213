/*
 * Binds a LinearLayout-rooted layout that holds a SmartRefreshLayout, a RecyclerView and a
 * HorizontalScrollView tab strip. An inner LinearLayout inside the strip holds the tabs. Both
 * inflate overloads end in bind, which resolves the four children in a fixed order and throws for
 * the first one not found. Callers therefore either get every field non-null or no binding at all.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.basebusiness.R;

public final class UumDfTabGroupRefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final HorizontalScrollView tabContainerView;

  private UumDfTabGroupRefreshListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull LinearLayout tabContainer, @NonNull HorizontalScrollView tabContainerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tabContainer = tabContainer;
    this.tabContainerView = tabContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumDfTabGroupRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached tree, and the layout root gets no
    // LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UumDfTabGroupRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not parent.
    // The addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.uum_df_tab_group_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UumDfTabGroupRefreshListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Lookups run refreshLayout, rvList, tabContainer, tabContainerView. If both tab views are
      // absent, only tabContainer is named, because the break happens at the first null.
      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabContainerView;
      HorizontalScrollView tabContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerView == null) {
        break missingId;
      }

      return new UumDfTabGroupRefreshListBinding((LinearLayout) rootView, refreshLayout, rvList,
          tabContainer, tabContainerView);
    }
    // getResourceName turns the stored int id back into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
