/*
 * Gives typed access to a dialog layout whose root is a CoordinatorLayout holding the ImageView
 * ivClose, an EpoxyRecyclerView and a TextView. The class has no inflate method, so the caller
 * inflates the view. bind resolves the three children in the order ivClose, rvList, tvTitle and
 * throws on the first one absent.
 */
package com.ui.policy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.policy.R;

public final class PolicyHolidaysDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private PolicyHolidaysDialogFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivClose, @NonNull EpoxyRecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyHolidaysDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so if both rvList and tvTitle are absent the error names
    // only rvList.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and throws ClassCastException for any other
      // root type.
      return new PolicyHolidaysDialogFragmentBinding((CoordinatorLayout) rootView, ivClose, rvList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
