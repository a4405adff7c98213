/*
 * Holds typed references to an edit panel rooted at a FrameLayout with seven required children: a
 * ScheduleItemEditDecorView, two ImageViews, two LinearLayouts and two TextViews. The
 * three-argument inflate inflates the panel layout and passes its root to bind. bind can also take
 * a view inflated elsewhere. It finds every child by ID before the private constructor stores
 * them, and throws at the first one absent.
 */
package com.ui.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R;
import com.ui.policy.ui.schedule.widget.ScheduleItemEditDecorView;

public final class PolicyScheduleEditPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScheduleItemEditDecorView decorView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llDragTime;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvDragTime;

  @NonNull
  public final TextView tvOptionsTime;

  private PolicyScheduleEditPanelBinding(@NonNull FrameLayout rootView,
      @NonNull ScheduleItemEditDecorView decorView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llDragTime, @NonNull LinearLayout llOptions,
      @NonNull TextView tvDragTime, @NonNull TextView tvOptionsTime) {
    this.rootView = rootView;
    this.decorView = decorView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llDragTime = llDragTime;
    this.llOptions = llOptions;
    this.tvDragTime = tvDragTime;
    this.tvOptionsTime = tvOptionsTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers always pass parent and attachToParent. parent
   * may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static PolicyScheduleEditPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params. Attaching happens
    // in the block below, so the view handed to bind is always the panel's own root.
    View root = inflater.inflate(R.layout.policy_schedule_edit_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup result is cast to each field's type on assignment. A view with the decorView ID
   * that is not a ScheduleItemEditDecorView throws ClassCastException rather than reaching the
   * missing-ID error.
   */
  @NonNull
  public static PolicyScheduleEditPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it identifies the single child that
    // could not be found.
    missingId: {
      id = R.id.decorView;
      ScheduleItemEditDecorView decorView = ViewBindings.findChildViewById(rootView, id);
      if (decorView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llDragTime;
      LinearLayout llDragTime = ViewBindings.findChildViewById(rootView, id);
      if (llDragTime == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tvDragTime;
      TextView tvDragTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDragTime == null) {
        break missingId;
      }

      id = R.id.tvOptionsTime;
      TextView tvOptionsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsTime == null) {
        break missingId;
      }

      // This cast assumes the panel's top view is a FrameLayout. Otherwise it throws
      // ClassCastException, and that happens only after all seven lookups have succeeded.
      return new PolicyScheduleEditPanelBinding((FrameLayout) rootView, decorView, ivDelete, ivEdit,
          llDragTime, llOptions, tvDragTime, tvOptionsTime);
    }
    // Produces a readable name for the message, such as the one for R.id.llOptions when that
    // lookup came back null, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
