/*
 * Holds typed references to a CoordinatorLayout root and eight required descendants, including a
 * search box, a refresh layout wrapping an EpoxyRecyclerView, and a UiToolbarView. Either inflate
 * overload inflates cu_activity_selected_user and passes the root to bind. Bind looks each child
 * up by id in a fixed order, stops at the first missing one, and otherwise builds the instance, so
 * no field of a built instance is null.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.user.R$id;
import com.privovio.user.R$layout;

public final class CuActivitySelectedUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final UiToolbarView uiToolbarView;

  /**
   * Called only from bind. The argument order there must match this list, since the three
   * LinearLayout parameters could be swapped without a compile error.
   */
  private CuActivitySelectedUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout content, @NonNull EditText etSearch, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EpoxyRecyclerView rvList,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvSearchCancel,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.content = content;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchLayout = searchLayout;
    this.tvSearchCancel = tvSearchCancel;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuActivitySelectedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuActivitySelectedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, and the root is attached only through addView. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R$layout.cu_activity_selected_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuActivitySelectedUserBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order, each setting id first. If refreshLayout, the fourth, is missing,
    // the block breaks after three successes with id equal to R$id.refreshLayout, and rvList,
    // searchLayout, tvSearchCancel and uiToolbarView are never looked up.
    missingId: {
      id = R$id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R$id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R$id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R$id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R$id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R$id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R$id.tvSearchCancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R$id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast means a root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new CuActivitySelectedUserBinding((CoordinatorLayout) rootView, content, etSearch,
          llSearch, refreshLayout, rvList, searchLayout, tvSearchCancel, uiToolbarView);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
