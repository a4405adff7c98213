/*
 * Binds a layout whose root is itself a SmartRefreshLayout wrapping an EpoxyRecyclerView. bind
 * treats the root as the refresh layout and looks up only the list view. As a result, inflate
 * followed by bind yields a binding in which rootView and refreshLayout are the same object.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.basebusiness.R;

public final class UlpFragmentRecycleviewListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EpoxyRecyclerView rvList;

  private UlpFragmentRecycleviewListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EpoxyRecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentRecycleviewListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_recycleview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentRecycleviewListBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // before rvList is searched for.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id = R.id.rvList;
    EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block; a missing rvList throws at once with
    // its resource name.
    if (rvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UlpFragmentRecycleviewListBinding((SmartRefreshLayout) rootView, refreshLayout,
        rvList);
  }
}
