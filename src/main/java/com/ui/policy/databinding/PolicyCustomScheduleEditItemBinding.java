/*
 * Binds the policy_custom_schedule_edit_item layout: a ConstraintLayout root holding a nested
 * ConstraintLayout editDayLayout, a ScheduleEditLayout, a ScheduleEditPanel, a Space, an ImageView
 * ivDayAdd and a TextView tvDay. inflate builds the tree and passes it to bind, which resolves the
 * six ids in declared order. bind returns a holder of direct references or throws
 * NullPointerException naming the first id it cannot find. Only the three-argument inflate exists,
 * so every caller picks a parent and an attach flag.
 */
package com.ui.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R$id;
import com.ui.policy.R$layout;
import com.ui.policy.ui.schedule.widget.ScheduleEditLayout;
import com.ui.policy.ui.schedule.widget.ScheduleEditPanel;

public final class PolicyCustomScheduleEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editDayLayout is a nested ConstraintLayout separate from the root; getRoot returns the root,
   * not this one.
   */
  @NonNull
  public final ConstraintLayout editDayLayout;

  @NonNull
  public final ScheduleEditLayout editLayout;

  @NonNull
  public final ScheduleEditPanel editPanel;

  /**
   * androidx.legacy Space; a platform Space under this id would throw ClassCastException at its
   * lookup.
   */
  @NonNull
  public final Space editSpace;

  @NonNull
  public final ImageView ivDayAdd;

  @NonNull
  public final TextView tvDay;

  private PolicyCustomScheduleEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editDayLayout, @NonNull ScheduleEditLayout editLayout,
      @NonNull ScheduleEditPanel editPanel, @NonNull Space editSpace, @NonNull ImageView ivDayAdd,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.editDayLayout = editDayLayout;
    this.editLayout = editLayout;
    this.editPanel = editPanel;
    this.editSpace = editSpace;
    this.ivDayAdd = ivDayAdd;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyCustomScheduleEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the returned view as the new root rather
    // than the parent.
    View root = inflater.inflate(R$layout.policy_custom_schedule_edit_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the view is added before bind, so a bind
      // failure leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyCustomScheduleEditItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R$id.editDayLayout;
      ConstraintLayout editDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDayLayout == null) {
        break missingId;
      }

      id = R$id.editLayout;
      // The layout must declare ScheduleEditLayout or a subclass under this id; the unchecked cast
      // throws ClassCastException otherwise, and ScheduleEditPanel below follows the same rule.
      ScheduleEditLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R$id.editPanel;
      ScheduleEditPanel editPanel = ViewBindings.findChildViewById(rootView, id);
      if (editPanel == null) {
        break missingId;
      }

      id = R$id.editSpace;
      Space editSpace = ViewBindings.findChildViewById(rootView, id);
      if (editSpace == null) {
        break missingId;
      }

      id = R$id.ivDayAdd;
      ImageView ivDayAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDayAdd == null) {
        break missingId;
      }

      id = R$id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // six lookups succeed.
      return new PolicyCustomScheduleEditItemBinding((ConstraintLayout) rootView, editDayLayout,
          editLayout, editPanel, editSpace, ivDayAdd, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
