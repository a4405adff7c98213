/*
 * Holds typed references to the five child views of the location_fragment_select_floor layout,
 * whose root is a CoordinatorLayout. inflate creates the layout and hands the root to bind, which
 * finds each child by ID and either returns a complete binding or throws naming the first missing
 * ID. Every public field of a returned binding is therefore non-null.
 */
package com.ui.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.location.R$id;
import com.ui.location.R$layout;

public final class LocationFragmentSelectFloorBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ConstraintLayout layoutTitle;

  public final EpoxyRecyclerView rvList;

  public final TextView tvCancel;

  public final TextView tvDone;

  public final TextView tvTitle;

  private LocationFragmentSelectFloorBinding(CoordinatorLayout rootView,
      ConstraintLayout layoutTitle, EpoxyRecyclerView rvList,
      TextView tvCancel, TextView tvDone, TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always choose the parent and attach flag;
   * parent must be non-null when attachToParent is true because addView is called on it.
   */
  public static LocationFragmentSelectFloorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.location_fragment_select_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a missing view throws after the root is already inside
    // parent.
    return bind(root);
  }

  public static LocationFragmentSelectFloorBinding bind(View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name
    int id;
    // Lookups run in the order layoutTitle, rvList, tvCancel, tvDone, tvTitle and only the first
    // failure is reported; if both tvDone and tvTitle are absent, the message names tvDone.
    missingId: {
      id = R$id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R$id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R$id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; another root type throws ClassCastException
      // here.
      return new LocationFragmentSelectFloorBinding((CoordinatorLayout) rootView, layoutTitle,
          rvList, tvCancel, tvDone, tvTitle);
    }
    // Reached only by a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
