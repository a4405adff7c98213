/*
 * Holds typed references to the views of the schedule-selection screen layout. inflate builds the
 * layout without attaching it, adds it to the parent only when asked, and then calls bind. bind
 * looks up six child views by id in a set order inside a labeled block. The first lookup that
 * comes back null breaks out, and the resource name of its id goes into a NullPointerException.
 * The binding is built only when all six are found, with the root cast to CoordinatorLayout.
 */
package com.ui.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.policy.R$id;
import com.ui.policy.R$layout;

public final class PolicyActivitySelectScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvTitle;

  private PolicyActivitySelectScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout layoutTitle,
      @NonNull EpoxyRecyclerView rvList, @NonNull TextView tvCancel, @NonNull TextView tvDown,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutTitle = layoutTitle;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvDown = tvDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that was passed to bind, which is the layout's own root.
    return rootView;
  }

  @NonNull
  public static PolicyActivitySelectScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, not the parent, so bind
    // always gets the view it expects.
    View root = inflater.inflate(R$layout.policy_activity_select_schedule, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyActivitySelectScheduleBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still holding the id of the view that was not found,
    // skipping the constructor call.
    missingId: {
      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R$id.tvDown;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException, even if
      // all six children were found.
      return new PolicyActivitySelectScheduleBinding((CoordinatorLayout) rootView, divider,
          layoutTitle, rvList, tvCancel, tvDown, tvTitle);
    }
    // If, for example, rvList is missing, then id is still R$id.rvList here, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
