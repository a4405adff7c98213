package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;
import com.privovio.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.user_choose_by_group_tab_layout. The pick-by-group screen: toolbar, search, group tabs, the user list and the bottom count.
 */
public final class UserChooseByGroupTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiToolbarView uiToolbarView;

  @NonNull
  public final SearchSimpleLayout searchLayout;

  @NonNull
  public final HorizontalScrollView tabContainerView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvCount;

  private UserChooseByGroupTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull UiToolbarView uiToolbarView, @NonNull SearchSimpleLayout searchLayout, @NonNull HorizontalScrollView tabContainerView, @NonNull LinearLayout tabContainer, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList, @NonNull LinearLayout bottomLayout, @NonNull ImageView ivTip, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.uiToolbarView = uiToolbarView;
    this.searchLayout = searchLayout;
    this.tabContainerView = tabContainerView;
    this.tabContainer = tabContainer;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.bottomLayout = bottomLayout;
    this.ivTip = ivTip;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChooseByGroupTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChooseByGroupTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_choose_by_group_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChooseByGroupTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      SearchSimpleLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabContainerView;
      HorizontalScrollView tabContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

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

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new UserChooseByGroupTabLayoutBinding((LinearLayout) rootView, uiToolbarView, searchLayout, tabContainerView, tabContainer, refreshLayout, rvList, bottomLayout, ivTip, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
