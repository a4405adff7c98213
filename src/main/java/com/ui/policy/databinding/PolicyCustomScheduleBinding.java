/*
 * Binds the policy_custom_schedule layout, a ConstraintLayout tree with eight
 * CustomScheduleEditView fields named for each weekday plus a holiday, on/off texts, holiday
 * sections and two included time items. inflate creates the tree and hands it to bind. bind
 * resolves each id in turn, in alphabetical order of field names rather than weekday order, and
 * stops at the first missing one with a NullPointerException naming it. The two included items are
 * wrapped in their own VisitotTimeItemBinding, so their inner children are resolved by that class
 * rather than here.
 */
package com.ui.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R$id;
import com.ui.policy.R$layout;
import com.ui.policy.ui.schedule.widget.CustomScheduleEditView;
import com.privovio.base.ui.widget.EditConstraintLayout;
import com.privovio.basebusiness.databinding.VisitotTimeItemBinding;
import com.privovio.basebusiness.ui.base.ScheduleLabelView;

public final class PolicyCustomScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clHoliday and clHolidayExceptions are ConstraintLayouts, but clHolidays, clScheduleLabelView
   * and clTab below are CardViews, so the cl prefix does not tell the view class.
   */
  @NonNull
  public final ConstraintLayout clHoliday;

  @NonNull
  public final ConstraintLayout clHolidayExceptions;

  @NonNull
  public final CardView clHolidays;

  @NonNull
  public final CardView clScheduleLabelView;

  @NonNull
  public final CardView clTab;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View daysDivider;

  /**
   * Day fields are declared and looked up alphabetically: fri, holiday, mon, sat, sun, thu, tue,
   * wed.
   */
  @NonNull
  public final CustomScheduleEditView friScheduleLayout;

  @NonNull
  public final CustomScheduleEditView holidayScheduleLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ScheduleLabelView labelView;

  /**
   * Holds the binding object of an included layout, not a view; reach its inner views through that
   * binding's fields.
   */
  @NonNull
  public final VisitotTimeItemBinding layoutEndTime;

  /**
   * layoutSchedule and llHolidays are both EditConstraintLayout despite their different prefixes.
   */
  @NonNull
  public final EditConstraintLayout layoutSchedule;

  @NonNull
  public final VisitotTimeItemBinding layoutStartTime;

  @NonNull
  public final EditConstraintLayout llHolidays;

  /**
   * This is the androidx.legacy Space, not android.widget.Space; a platform Space under this id
   * would throw ClassCastException at its lookup.
   */
  @NonNull
  public final Space llHolidaysSpace;

  /**
   * Among the ll fields, only llTab is actually a LinearLayout.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final CustomScheduleEditView monScheduleLayout;

  @NonNull
  public final CustomScheduleEditView satScheduleLayout;

  @NonNull
  public final CustomScheduleEditView sunScheduleLayout;

  @NonNull
  public final CustomScheduleEditView thuScheduleLayout;

  @NonNull
  public final CustomScheduleEditView tueScheduleLayout;

  /**
   * The seven TextView fields share one type, so mixing two of them up would not be caught when
   * compiling.
   */
  @NonNull
  public final TextView tvFormatConsoleTime;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvHolidayDesc;

  @NonNull
  public final TextView tvHolidayTitle;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvScheduleTip;

  @NonNull
  public final CustomScheduleEditView wedScheduleLayout;

  /**
   * Arguments are positional and many share a type, including eight CustomScheduleEditView and
   * seven TextView, so swapping two in the call from bind still compiles but wires fields to the
   * wrong views.
   */
  private PolicyCustomScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHoliday, @NonNull ConstraintLayout clHolidayExceptions,
      @NonNull CardView clHolidays, @NonNull CardView clScheduleLabelView,
      @NonNull CardView clTab, @NonNull View daysDivider,
      @NonNull CustomScheduleEditView friScheduleLayout,
      @NonNull CustomScheduleEditView holidayScheduleLayout, @NonNull ImageView ivArrow,
      @NonNull ScheduleLabelView labelView, @NonNull VisitotTimeItemBinding layoutEndTime,
      @NonNull EditConstraintLayout layoutSchedule,
      @NonNull VisitotTimeItemBinding layoutStartTime, @NonNull EditConstraintLayout llHolidays,
      @NonNull Space llHolidaysSpace, @NonNull LinearLayout llTab,
      @NonNull CustomScheduleEditView monScheduleLayout,
      @NonNull CustomScheduleEditView satScheduleLayout,
      @NonNull CustomScheduleEditView sunScheduleLayout,
      @NonNull CustomScheduleEditView thuScheduleLayout,
      @NonNull CustomScheduleEditView tueScheduleLayout,
      @NonNull TextView tvFormatConsoleTime, @NonNull TextView tvHoliday,
      @NonNull TextView tvHolidayDesc, @NonNull TextView tvHolidayTitle,
      @NonNull TextView tvOff, @NonNull TextView tvOn, @NonNull TextView tvScheduleTip,
      @NonNull CustomScheduleEditView wedScheduleLayout) {
    this.rootView = rootView;
    this.clHoliday = clHoliday;
    this.clHolidayExceptions = clHolidayExceptions;
    this.clHolidays = clHolidays;
    this.clScheduleLabelView = clScheduleLabelView;
    this.clTab = clTab;
    this.daysDivider = daysDivider;
    this.friScheduleLayout = friScheduleLayout;
    this.holidayScheduleLayout = holidayScheduleLayout;
    this.ivArrow = ivArrow;
    this.labelView = labelView;
    this.layoutEndTime = layoutEndTime;
    this.layoutSchedule = layoutSchedule;
    this.layoutStartTime = layoutStartTime;
    this.llHolidays = llHolidays;
    this.llHolidaysSpace = llHolidaysSpace;
    this.llTab = llTab;
    this.monScheduleLayout = monScheduleLayout;
    this.satScheduleLayout = satScheduleLayout;
    this.sunScheduleLayout = sunScheduleLayout;
    this.thuScheduleLayout = thuScheduleLayout;
    this.tueScheduleLayout = tueScheduleLayout;
    this.tvFormatConsoleTime = tvFormatConsoleTime;
    this.tvHoliday = tvHoliday;
    this.tvHolidayDesc = tvHolidayDesc;
    this.tvHolidayTitle = tvHolidayTitle;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvScheduleTip = tvScheduleTip;
    this.wedScheduleLayout = wedScheduleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  /**
   * There is no single-argument overload here, so callers always choose a parent and an attach
   * flag.
   */
  @NonNull
  public static PolicyCustomScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params, while false keeps the returned view as the new
    // root rather than the parent.
    View root = inflater.inflate(R$layout.policy_custom_schedule, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the view is added before bind, so a
      // bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyCustomScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so on a break it still holds the id whose lookup
      // returned null.
      id = R$id.clHoliday;
      // The lookup casts to the declared type without a check, so a view with this id but another
      // class throws ClassCastException here instead of the NullPointerException at the end.
      ConstraintLayout clHoliday = ViewBindings.findChildViewById(rootView, id);
      if (clHoliday == null) {
        break missingId;
      }

      id = R$id.clHolidayExceptions;
      ConstraintLayout clHolidayExceptions = ViewBindings.findChildViewById(rootView, id);
      if (clHolidayExceptions == null) {
        break missingId;
      }

      id = R$id.clHolidays;
      CardView clHolidays = ViewBindings.findChildViewById(rootView, id);
      if (clHolidays == null) {
        break missingId;
      }

      id = R$id.clScheduleLabelView;
      CardView clScheduleLabelView = ViewBindings.findChildViewById(rootView, id);
      if (clScheduleLabelView == null) {
        break missingId;
      }

      id = R$id.clTab;
      CardView clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R$id.daysDivider;
      View daysDivider = ViewBindings.findChildViewById(rootView, id);
      if (daysDivider == null) {
        break missingId;
      }

      id = R$id.friScheduleLayout;
      CustomScheduleEditView friScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (friScheduleLayout == null) {
        break missingId;
      }

      id = R$id.holidayScheduleLayout;
      CustomScheduleEditView holidayScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (holidayScheduleLayout == null) {
        break missingId;
      }

      id = R$id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R$id.labelView;
      ScheduleLabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R$id.layoutEndTime;
      // Found as a plain View because the id marks an included layout whose root class is decided
      // by that layout.
      View layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }
      // Binding the include at once means any failure in VisitotTimeItemBinding.bind surfaces
      // before the remaining ids here are checked.
      VisitotTimeItemBinding binding_layoutEndTime = VisitotTimeItemBinding.bind(layoutEndTime);

      id = R$id.layoutSchedule;
      EditConstraintLayout layoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedule == null) {
        break missingId;
      }

      id = R$id.layoutStartTime;
      View layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }
      // Same pattern as layoutEndTime: both includes use one binding class but end up as two
      // separate binding objects.
      VisitotTimeItemBinding binding_layoutStartTime = VisitotTimeItemBinding.bind(layoutStartTime);

      id = R$id.llHolidays;
      EditConstraintLayout llHolidays = ViewBindings.findChildViewById(rootView, id);
      if (llHolidays == null) {
        break missingId;
      }

      id = R$id.llHolidaysSpace;
      Space llHolidaysSpace = ViewBindings.findChildViewById(rootView, id);
      if (llHolidaysSpace == null) {
        break missingId;
      }

      id = R$id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R$id.monScheduleLayout;
      // Because lookups are alphabetical, with friScheduleLayout and monScheduleLayout both
      // missing, the error names friScheduleLayout.
      CustomScheduleEditView monScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (monScheduleLayout == null) {
        break missingId;
      }

      id = R$id.satScheduleLayout;
      CustomScheduleEditView satScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (satScheduleLayout == null) {
        break missingId;
      }

      id = R$id.sunScheduleLayout;
      CustomScheduleEditView sunScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sunScheduleLayout == null) {
        break missingId;
      }

      id = R$id.thuScheduleLayout;
      CustomScheduleEditView thuScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (thuScheduleLayout == null) {
        break missingId;
      }

      id = R$id.tueScheduleLayout;
      CustomScheduleEditView tueScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tueScheduleLayout == null) {
        break missingId;
      }

      id = R$id.tvFormatConsoleTime;
      TextView tvFormatConsoleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatConsoleTime == null) {
        break missingId;
      }

      id = R$id.tvHoliday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R$id.tvHolidayDesc;
      TextView tvHolidayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDesc == null) {
        break missingId;
      }

      id = R$id.tvHolidayTitle;
      TextView tvHolidayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayTitle == null) {
        break missingId;
      }

      id = R$id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R$id.tvOn;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R$id.tvScheduleTip;
      TextView tvScheduleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTip == null) {
        break missingId;
      }

      id = R$id.wedScheduleLayout;
      CustomScheduleEditView wedScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (wedScheduleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other class throws
      // ClassCastException here, after every lookup has already succeeded.
      return new PolicyCustomScheduleBinding((ConstraintLayout) rootView, clHoliday,
          clHolidayExceptions, clHolidays, clScheduleLabelView, clTab, daysDivider,
          friScheduleLayout, holidayScheduleLayout, ivArrow, labelView, binding_layoutEndTime,
          layoutSchedule, binding_layoutStartTime, llHolidays, llHolidaysSpace, llTab,
          monScheduleLayout, satScheduleLayout, sunScheduleLayout, thuScheduleLayout,
          tueScheduleLayout, tvFormatConsoleTime, tvHoliday, tvHolidayDesc, tvHolidayTitle,
          tvOff, tvOn, tvScheduleTip, wedScheduleLayout);
    }
    // Reached only through a break, with id holding the first failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
