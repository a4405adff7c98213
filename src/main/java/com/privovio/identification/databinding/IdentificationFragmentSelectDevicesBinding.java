/*
 * Binds a device-selection fragment layout rooted in a CoordinatorLayout. It holds a button, a
 * LinearLayout, a SmartRefreshLayout, a RecyclerView, a MultipleStatusView and two text views.
 * bind resolves the seven ids in field order and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. Only when all seven are found does it cast
 * the root and build the binding.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.identification.R;

public final class IdentificationFragmentSelectDevicesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btByPhone;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private IdentificationFragmentSelectDevicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btByPhone, @NonNull LinearLayout llRoot,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull MultipleStatusView statusView, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btByPhone = btByPhone;
    this.llRoot = llRoot;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.statusView = statusView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationFragmentSelectDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, and a null result breaks to the error path with id still set.
    // For example, if rvList is missing, btByPhone, llRoot and refreshLayout have already been
    // found, and the exception names rvList.
    missingId: {
      id = R.id.btByPhone;
      // findChildViewById looks only beneath rootView, so rootView itself never satisfies any of
      // these ids.
      Button btByPhone = ViewBindings.findChildViewById(rootView, id);
      if (btByPhone == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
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

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new IdentificationFragmentSelectDevicesBinding((CoordinatorLayout) rootView, btByPhone,
          llRoot, refreshLayout, rvList, statusView, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
