/*
 * Binds a ConstraintLayout header containing an icon, a LinearLayout, a RadioGroup, four
 * RadioButtons and count, date and hint texts. bind looks up ten children by id in a fixed order
 * and throws at the first one missing. tabLayout is not looked up but set to the root, so getRoot
 * and tabLayout return the same ConstraintLayout. The chart card's binding creates this holder by
 * calling bind on its included topRangeLayout view.
 */
package com.ui.systemlog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.systemlog.R;

public final class SystemlogTopRangeItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout layoutTimeDesc;

  @NonNull
  public final RadioGroup tabBar;

  @NonNull
  public final RadioButton tabDay;

  /**
   * This is the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final RadioButton tabMonth;

  @NonNull
  public final RadioButton tabThreeMonth;

  @NonNull
  public final RadioButton tabWeek;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTypeTip;

  private SystemlogTopRangeItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTime, @NonNull LinearLayout layoutTimeDesc, @NonNull RadioGroup tabBar,
      @NonNull RadioButton tabDay, @NonNull ConstraintLayout tabLayout,
      @NonNull RadioButton tabMonth, @NonNull RadioButton tabThreeMonth,
      @NonNull RadioButton tabWeek, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.ivTime = ivTime;
    this.layoutTimeDesc = layoutTimeDesc;
    this.tabBar = tabBar;
    this.tabDay = tabDay;
    this.tabLayout = tabLayout;
    this.tabMonth = tabMonth;
    this.tabThreeMonth = tabThreeMonth;
    this.tabWeek = tabWeek;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogTopRangeItemV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.layoutTimeDesc;
      LinearLayout layoutTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeDesc == null) {
        break missingId;
      }

      id = R.id.tabBar;
      // Each RadioButton below is checked only for existence under the root; whether it sits
      // inside tabBar depends on the layout, and this code does not check it.
      RadioGroup tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tabDay;
      RadioButton tabDay = ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      // The tab layout is the root view itself.
      ConstraintLayout tabLayout = (ConstraintLayout) rootView;

      // No id is set for tabLayout because findChildViewById only searches below rootView and
      // could never return the root. id still holds tabDay's value at this point, which is
      // harmless because no break can happen in between.
      id = R.id.tabMonth;
      RadioButton tabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabMonth == null) {
        break missingId;
      }

      id = R.id.tabThreeMonth;
      RadioButton tabThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeMonth == null) {
        break missingId;
      }

      id = R.id.tabWeek;
      RadioButton tabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTypeTip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout already fails at the earlier tabLayout cast, before
      // tabMonth and the later ids are checked, so a wrong root type can hide a missing view.
      return new SystemlogTopRangeItemV2Binding((ConstraintLayout) rootView, ivTime, layoutTimeDesc,
          tabBar, tabDay, tabLayout, tabMonth, tabThreeMonth, tabWeek, tvCount, tvDate, tvTypeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
