/*
 * Wraps an inflated dialog whose CoordinatorLayout root holds a From group and a To group. Each
 * group has its own wheelDay, wheelMouth and wheelYear WheelView, alongside four LinearLayout
 * containers, two dividers and five text views. bind finds all seventeen children by ID in a fixed
 * order and throws at the first one missing, naming it. The binding is built only when every
 * lookup succeeds. Callers then reach the wheels and text views through the public fields, and the
 * whole dialog view through getRoot.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.ui.wheelview.view.WheelView;

/**
 * No field aliases the root here: every public view is a child found by ID, and rootView is
 * reached only through getRoot.
 */
public final class UumTimeDateFromToDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Bound from the XML ID divider_between; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final View dividerBetween;

  @NonNull
  public final LinearLayout layoutFormAdapter;

  @NonNull
  public final LinearLayout layoutFrom;

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final LinearLayout layoutToAdapter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final WheelView wheelDayFrom;

  @NonNull
  public final WheelView wheelDayTo;

  @NonNull
  public final WheelView wheelMouthFrom;

  @NonNull
  public final WheelView wheelMouthTo;

  @NonNull
  public final WheelView wheelYearFrom;

  @NonNull
  public final WheelView wheelYearTo;

  /**
   * Private, so instances come only from bind, which ensures every argument was found. It stores
   * the references and checks nothing itself.
   */
  private UumTimeDateFromToDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View divider, @NonNull View dividerBetween, @NonNull LinearLayout layoutFormAdapter,
      @NonNull LinearLayout layoutFrom, @NonNull LinearLayout layoutTo,
      @NonNull LinearLayout layoutToAdapter, @NonNull TextView tvCancel, @NonNull TextView tvDown,
      @NonNull TextView tvForm, @NonNull TextView tvTitle, @NonNull TextView tvTo,
      @NonNull WheelView wheelDayFrom, @NonNull WheelView wheelDayTo,
      @NonNull WheelView wheelMouthFrom, @NonNull WheelView wheelMouthTo,
      @NonNull WheelView wheelYearFrom, @NonNull WheelView wheelYearTo) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerBetween = dividerBetween;
    this.layoutFormAdapter = layoutFormAdapter;
    this.layoutFrom = layoutFrom;
    this.layoutTo = layoutTo;
    this.layoutToAdapter = layoutToAdapter;
    this.tvCancel = tvCancel;
    this.tvDown = tvDown;
    this.tvForm = tvForm;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.wheelDayFrom = wheelDayFrom;
    this.wheelDayTo = wheelDayTo;
    this.wheelMouthFrom = wheelMouthFrom;
    this.wheelMouthTo = wheelMouthTo;
    this.wheelYearFrom = wheelYearFrom;
    this.wheelYearTo = wheelYearTo;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Must be given the root view of the inflated dialog layout. The cast at the end throws
   * ClassCastException if that root is not a CoordinatorLayout, but only after all seventeen
   * lookups succeed.
   */
  @NonNull
  public static UumTimeDateFromToDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the view
    // that was not found. If only wheelYearTo is absent, for example, sixteen lookups pass and id
    // ends as R.id.wheelYearTo.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_between;
      View dividerBetween = ViewBindings.findChildViewById(rootView, id);
      if (dividerBetween == null) {
        break missingId;
      }

      id = R.id.layoutFormAdapter;
      LinearLayout layoutFormAdapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormAdapter == null) {
        break missingId;
      }

      id = R.id.layoutFrom;
      LinearLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }

      id = R.id.layoutTo;
      LinearLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.layoutToAdapter;
      LinearLayout layoutToAdapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutToAdapter == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDown;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.wheelDayFrom;
      WheelView wheelDayFrom = ViewBindings.findChildViewById(rootView, id);
      if (wheelDayFrom == null) {
        break missingId;
      }

      id = R.id.wheelDayTo;
      WheelView wheelDayTo = ViewBindings.findChildViewById(rootView, id);
      if (wheelDayTo == null) {
        break missingId;
      }

      id = R.id.wheelMouthFrom;
      WheelView wheelMouthFrom = ViewBindings.findChildViewById(rootView, id);
      if (wheelMouthFrom == null) {
        break missingId;
      }

      id = R.id.wheelMouthTo;
      WheelView wheelMouthTo = ViewBindings.findChildViewById(rootView, id);
      if (wheelMouthTo == null) {
        break missingId;
      }

      id = R.id.wheelYearFrom;
      WheelView wheelYearFrom = ViewBindings.findChildViewById(rootView, id);
      if (wheelYearFrom == null) {
        break missingId;
      }

      id = R.id.wheelYearTo;
      WheelView wheelYearTo = ViewBindings.findChildViewById(rootView, id);
      if (wheelYearTo == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Several
      // parameters share a type, so a swap would compile but bind the wrong view.
      return new UumTimeDateFromToDialogBinding((CoordinatorLayout) rootView, divider,
          dividerBetween, layoutFormAdapter, layoutFrom, layoutTo, layoutToAdapter, tvCancel, tvDown,
          tvForm, tvTitle, tvTo, wheelDayFrom, wheelDayTo, wheelMouthFrom, wheelMouthTo,
          wheelYearFrom, wheelYearTo);
    }
    // Only the labelled block's breaks reach here, so id is always the ID of the first missing
    // child, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
