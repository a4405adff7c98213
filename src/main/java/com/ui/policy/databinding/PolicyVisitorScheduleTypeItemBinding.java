/*
 * Binds another item layout with a ConstraintLayout root. It has ten required children: the same
 * set as PolicyScheduleTypeItemBinding minus clUsePreSchedule, tvAlways and usePreScheduleSwitch.
 * bind is the only entry point and takes a view the caller has already inflated. It finds every
 * child by ID in declaration order, and throws NullPointerException naming the first absent one.
 * Only a complete set reaches the private constructor, so each public field is non-null once
 * built.
 */
package com.ui.policy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R;

public final class PolicyVisitorScheduleTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreSchedule;

  /**
   * Declared as a CardView, as is customScheduleLayout. The view found under this ID must be of
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView clTab;

  @NonNull
  public final CardView customScheduleLayout;

  @NonNull
  public final LinearLayout customScheduleViewLayout;

  @NonNull
  public final ImageView ivPreScheduleArrow;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvPreSchedule;

  @NonNull
  public final TextView tvPreScheduleName;

  @NonNull
  public final TextView tvPredefined;

  /**
   * The constructor is private, so instances come only from bind, after all ten lookups have
   * succeeded.
   */
  private PolicyVisitorScheduleTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreSchedule, @NonNull CardView clTab,
      @NonNull CardView customScheduleLayout, @NonNull LinearLayout customScheduleViewLayout,
      @NonNull ImageView ivPreScheduleArrow, @NonNull LinearLayout llTab, @NonNull TextView tvCustom,
      @NonNull TextView tvPreSchedule, @NonNull TextView tvPreScheduleName,
      @NonNull TextView tvPredefined) {
    this.rootView = rootView;
    this.clPreSchedule = clPreSchedule;
    this.clTab = clTab;
    this.customScheduleLayout = customScheduleLayout;
    this.customScheduleViewLayout = customScheduleViewLayout;
    this.ivPreScheduleArrow = ivPreScheduleArrow;
    this.llTab = llTab;
    this.tvCustom = tvCustom;
    this.tvPreSchedule = tvPreSchedule;
    this.tvPreScheduleName = tvPreScheduleName;
    this.tvPredefined = tvPredefined;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the item's root ConstraintLayout. Lookups search below it, and the final
   * cast throws ClassCastException for any other type.
   */
  @NonNull
  public static PolicyVisitorScheduleTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // id always names the most recent lookup. If the first nine children are found but
    // tvPredefined is not, the break leaves id as R.id.tvPredefined.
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

      // The argument order must match the constructor. The last four are all TextViews, so a swap
      // among them would compile but bind the wrong labels.
      return new PolicyVisitorScheduleTypeItemBinding((ConstraintLayout) rootView, clPreSchedule,
          clTab, customScheduleLayout, customScheduleViewLayout, ivPreScheduleArrow, llTab,
          tvCustom, tvPreSchedule, tvPreScheduleName, tvPredefined);
    }
    // Converts the failed ID into its resource name, so the exception reports which required view
    // the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
