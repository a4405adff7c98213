/*
 * Holds typed references to the fourteen named views of the add-holiday layout, plus its
 * ConstraintLayout root. inflate builds R.layout.policy_fragment_add_holiday and hands the result
 * to bind; bind can also be called directly on a view that is already inflated. bind resolves each
 * child by id in a fixed order. It either returns a binding with every field set or throws at the
 * first id it cannot find, so no field is ever left null. The fields are public and final, so
 * callers read views straight off the binding.
 */
package com.ui.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ui.policy.R;
import com.privovio.base.ui.widget.UiToolbarView;

public final class PolicyFragmentAddHolidayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A ComposeView rather than a classic widget, so what it draws comes from Compose content set on
   * it, not from this binding.
   */
  @NonNull
  public final ComposeView checkSwitchRepeatYearly;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final ConstraintLayout layoutEndDate;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutRemove;

  @NonNull
  public final ConstraintLayout layoutRepeatYearly;

  @NonNull
  public final ConstraintLayout layoutStartDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateValue;

  @NonNull
  public final UiToolbarView uiToolbarView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PolicyFragmentAddHolidayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ComposeView checkSwitchRepeatYearly,
      @NonNull TextInputEditText etContent, @NonNull ConstraintLayout layoutEndDate,
      @NonNull ConstraintLayout layoutName, @NonNull ConstraintLayout layoutRemove,
      @NonNull ConstraintLayout layoutRepeatYearly, @NonNull ConstraintLayout layoutStartDate,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateValue, @NonNull TextView tvName,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartDateValue,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkSwitchRepeatYearly = checkSwitchRepeatYearly;
    this.etContent = etContent;
    this.layoutEndDate = layoutEndDate;
    this.layoutName = layoutName;
    this.layoutRemove = layoutRemove;
    this.layoutRepeatYearly = layoutRepeatYearly;
    this.layoutStartDate = layoutStartDate;
    this.tvEndDate = tvEndDate;
    this.tvEndDateValue = tvEndDateValue;
    this.tvName = tvName;
    this.tvStartDate = tvStartDate;
    this.tvStartDateValue = tvStartDateValue;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and attaches by hand afterward, so parent still supplies
   * layout params while bind always receives the layout's own root rather than parent.
   */
  @NonNull
  public static PolicyFragmentAddHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.policy_fragment_add_holiday, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable annotation,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyFragmentAddHolidayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path after the block can report which
    // lookup failed.
    int id;
    // Each lookup searches the descendants of rootView, and the first null result breaks out and
    // skips the rest; for example, if etContent is absent, id holds R.id.etContent and the eleven
    // later lookups never run.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkSwitchRepeatYearly;
      ComposeView checkSwitchRepeatYearly = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitchRepeatYearly == null) {
        break missingId;
      }

      id = R.id.etContent;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      ConstraintLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutName;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutRemove;
      ConstraintLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      id = R.id.layoutRepeatYearly;
      ConstraintLayout layoutRepeatYearly = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatYearly == null) {
        break missingId;
      }

      id = R.id.layoutStartDate;
      ConstraintLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateValue;
      TextView tvEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateValue;
      TextView tvStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateValue == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new PolicyFragmentAddHolidayBinding((ConstraintLayout) rootView, cardView,
          checkSwitchRepeatYearly, etContent, layoutEndDate, layoutName, layoutRemove,
          layoutRepeatYearly, layoutStartDate, tvEndDate, tvEndDateValue, tvName, tvStartDate,
          tvStartDateValue, uiToolbarView);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
