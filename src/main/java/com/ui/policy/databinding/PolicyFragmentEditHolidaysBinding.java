/*
 * Gives typed access to the edit-holidays layout: a ConstraintLayout root containing an
 * EpoxyRecyclerView and a UiToolbarView. inflate builds R.layout.policy_fragment_edit_holidays and
 * passes the result to bind. bind finds rvList and then uiToolbarView by id and throws, naming the
 * first one that is missing.
 */
package com.ui.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.policy.R;
import com.privovio.base.ui.widget.UiToolbarView;

public final class PolicyFragmentEditHolidaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private PolicyFragmentEditHolidaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvList, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyFragmentEditHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent provide layout params without attaching, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.policy_fragment_edit_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyFragmentEditHolidaysBinding bind(@NonNull View rootView) {
    int id;
    // If rvList is missing, the toolbar lookup is skipped and the error message reports rvList.
    missingId: {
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

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new PolicyFragmentEditHolidaysBinding((ConstraintLayout) rootView, rvList,
          uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
