/*
 * Binds an item rooted at a ConstraintLayout and exposes thirteen required children. These include
 * two CardViews, three ConstraintLayouts and LinearLayouts, five TextViews, an ImageView and a
 * ComposeView for Compose content. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind. bind looks up each child by ID in declaration order,
 * throws at the first one absent, and calls the private constructor only when all are present. The
 * final references stay tied to the view tree they were found in.
 */
package com.ui.policy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R;

public final class PolicyScheduleTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreSchedule;

  /**
   * Declared as a CardView, as is customScheduleLayout. The lookup result is cast to that type, so
   * the view with this ID must be a CardView.
   */
  @NonNull
  public final CardView clTab;

  @NonNull
  public final ConstraintLayout clUsePreSchedule;

  @NonNull
  public final CardView customScheduleLayout;

  @NonNull
  public final LinearLayout customScheduleViewLayout;

  @NonNull
  public final ImageView ivPreScheduleArrow;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvAlways;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvPreSchedule;

  @NonNull
  public final TextView tvPreScheduleName;

  @NonNull
  public final TextView tvPredefined;

  /**
   * A ComposeView shows what is set on it as Compose content, not children looked up by bind.
   */
  @NonNull
  public final ComposeView usePreScheduleSwitch;

  /**
   * The constructor is private, so bind is the only way to build a binding. That guarantees every
   * field came from a successful lookup.
   */
  private PolicyScheduleTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreSchedule, @NonNull CardView clTab,
      @NonNull ConstraintLayout clUsePreSchedule, @NonNull CardView customScheduleLayout,
      @NonNull LinearLayout customScheduleViewLayout, @NonNull ImageView ivPreScheduleArrow,
      @NonNull LinearLayout llTab, @NonNull TextView tvAlways, @NonNull TextView tvCustom,
      @NonNull TextView tvPreSchedule, @NonNull TextView tvPreScheduleName,
      @NonNull TextView tvPredefined, @NonNull ComposeView usePreScheduleSwitch) {
    this.rootView = rootView;
    this.clPreSchedule = clPreSchedule;
    this.clTab = clTab;
    this.clUsePreSchedule = clUsePreSchedule;
    this.customScheduleLayout = customScheduleLayout;
    this.customScheduleViewLayout = customScheduleViewLayout;
    this.ivPreScheduleArrow = ivPreScheduleArrow;
    this.llTab = llTab;
    this.tvAlways = tvAlways;
    this.tvCustom = tvCustom;
    this.tvPreSchedule = tvPreSchedule;
    this.tvPreScheduleName = tvPreScheduleName;
    this.tvPredefined = tvPredefined;
    this.usePreScheduleSwitch = usePreScheduleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the item's root ConstraintLayout. A different view fails the final cast
   * even if the lookups below it succeed.
   */
  @NonNull
  public static PolicyScheduleTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the null test. If the first twelve are found and
    // usePreScheduleSwitch is not, the break leaves id as R.id.usePreScheduleSwitch and the error
    // names it.
    missingId: {
      id = R.id.clPreSchedule;
      ConstraintLayout clPreSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clPreSchedule == null) {
        break missingId;
      }

      id = R.id.clTab;
      CardView clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.clUsePreSchedule;
      ConstraintLayout clUsePreSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clUsePreSchedule == null) {
        break missingId;
      }

      id = R.id.customScheduleLayout;
      CardView customScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customScheduleLayout == null) {
        break missingId;
      }

      id = R.id.customScheduleViewLayout;
      LinearLayout customScheduleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (customScheduleViewLayout == null) {
        break missingId;
      }

      id = R.id.ivPreScheduleArrow;
      ImageView ivPreScheduleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPreScheduleArrow == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tvAlways;
      TextView tvAlways = ViewBindings.findChildViewById(rootView, id);
      if (tvAlways == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvPreSchedule;
      TextView tvPreSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSchedule == null) {
        break missingId;
      }

      id = R.id.tvPreScheduleName;
      TextView tvPreScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreScheduleName == null) {
        break missingId;
      }

      id = R.id.tvPredefined;
      TextView tvPredefined = ViewBindings.findChildViewById(rootView, id);
      if (tvPredefined == null) {
        break missingId;
      }

      id = R.id.usePreScheduleSwitch;
      ComposeView usePreScheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (usePreScheduleSwitch == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Neighbours often share a
      // type, such as five TextViews in a row, so swapping two would still compile but attach the
      // wrong views.
      return new PolicyScheduleTypeItemBinding((ConstraintLayout) rootView, clPreSchedule, clTab,
          clUsePreSchedule, customScheduleLayout, customScheduleViewLayout, ivPreScheduleArrow,
          llTab, tvAlways, tvCustom, tvPreSchedule, tvPreScheduleName, tvPredefined,
          usePreScheduleSwitch);
    }
    // Turns the failed ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
