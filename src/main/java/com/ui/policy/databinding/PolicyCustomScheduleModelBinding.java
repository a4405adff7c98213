/*
 * Binds a layout whose ConstraintLayout root is also exposed as cardView, plus one required
 * CustomScheduleView child. Only bind is offered, so the view must already be inflated by the
 * caller. With a single child to check, the lookup fails directly instead of breaking out of a
 * labeled block.
 */
package com.ui.policy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R$id;
import com.ui.policy.ui.schedule.widget.CustomScheduleView;

public final class PolicyCustomScheduleModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final CustomScheduleView customScheduleView;

  private PolicyCustomScheduleModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull CustomScheduleView customScheduleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.customScheduleView = customScheduleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyCustomScheduleModelBinding bind(@NonNull View rootView) {
    // The root view itself is the card view.
    ConstraintLayout cardView = (ConstraintLayout) rootView;

    int id = R$id.customScheduleView;
    // The search covers the root's descendants, so the id must sit on a child, not on the root
    // itself.
    CustomScheduleView customScheduleView = ViewBindings.findChildViewById(rootView, id);
    if (customScheduleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and cardView refer to the same object, so getRoot() returns cardView.
    return new PolicyCustomScheduleModelBinding((ConstraintLayout) rootView, cardView,
        customScheduleView);
  }
}
