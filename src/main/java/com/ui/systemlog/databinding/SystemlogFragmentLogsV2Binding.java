/*
 * Binds the logs fragment layout: a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree from the layout resource and passes it to bind. bind finds
 * the refresh layout, then the list, and returns both with the root, or throws naming the first
 * one missing.
 */
package com.ui.systemlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.systemlog.R$id;
import com.ui.systemlog.R$layout;

public final class SystemlogFragmentLogsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private SystemlogFragmentLogsV2Binding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here. With attachToParent true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static SystemlogFragmentLogsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.systemlog_fragment_logs_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemlogFragmentLogsV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // If refreshLayout is missing, id stays at R$id.refreshLayout and rvList is never searched.
    missingId: {
      id = R$id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R$id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root class throws ClassCastException.
      return new SystemlogFragmentLogsV2Binding((LinearLayout) rootView, refreshLayout, rvList);
    }
    // The message shows the id left by the failed lookup by its resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
