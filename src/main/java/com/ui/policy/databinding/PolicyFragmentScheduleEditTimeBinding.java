/*
 * Gives typed access to the nine named views of the schedule edit-time layout and its
 * ConstraintLayout root. The class has no inflate method, so the caller must inflate the layout
 * and pass its root to bind. bind looks the views up by id in declaration order and returns a
 * binding only when every one exists. Otherwise it throws, naming the first absent id.
 */
package com.ui.policy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R;
import com.privovio.base.ui.widget.UiToolbarView;

public final class PolicyFragmentScheduleEditTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout layoutEndTime;

  @NonNull
  public final ConstraintLayout layoutRemove;

  @NonNull
  public final ConstraintLayout layoutStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeValue;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeValue;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private PolicyFragmentScheduleEditTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout layoutEndTime,
      @NonNull ConstraintLayout layoutRemove, @NonNull ConstraintLayout layoutStartTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeValue, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeValue, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutEndTime = layoutEndTime;
    this.layoutRemove = layoutRemove;
    this.layoutStartTime = layoutStartTime;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeValue = tvEndTimeValue;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValue = tvStartTimeValue;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyFragmentScheduleEditTimeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies exactly which view
    // was missing.
    int id;
    // findChildViewById searches the descendants of rootView, not only its direct children, so
    // these views may be nested inside cardView or the other containers.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layoutEndTime;
      ConstraintLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layoutRemove;
      ConstraintLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      ConstraintLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeValue;
      TextView tvEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeValue;
      TextView tvStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeValue == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a layout with a different root type fails
      // here with ClassCastException rather than with the missing-id error.
      return new PolicyFragmentScheduleEditTimeBinding((ConstraintLayout) rootView, cardView,
          layoutEndTime, layoutRemove, layoutStartTime, tvEndTime, tvEndTimeValue, tvStartTime,
          tvStartTimeValue, uiToolbarView);
    }
    // For example, a missing tvEndTimeValue leaves id at R.id.tvEndTimeValue, and the message ends
    // with that id's full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
