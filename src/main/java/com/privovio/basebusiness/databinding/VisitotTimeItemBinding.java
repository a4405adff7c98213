/*
 * Binds a time item: a ConstraintLayout root with a divider, a ConstraintLayout Flow helper and
 * three TextViews, tvTime, tvTimeValue and tvDateValue. bind looks up the children in order,
 * reuses the root itself as the item field, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class VisitotTimeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  private VisitotTimeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Flow flow, @NonNull ConstraintLayout item, @NonNull TextView tvDateValue,
      @NonNull TextView tvTime, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.flow = flow;
    this.item = item;
    this.tvDateValue = tvDateValue;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitotTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; if divider is found but flow is not, the message
    // names R$id.flow.
    missingId: {
      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The root view itself serves as the "item" layout.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // The item cast runs before this lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before tvDateValue is checked and never reaches the missing-id path.
      id = R$id.tvDateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R$id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R$id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // item and the private rootView are the same object, so getRoot() and item return one view.
      return new VisitotTimeItemBinding((ConstraintLayout) rootView, divider, flow, item,
          tvDateValue, tvTime, tvTimeValue);
    }
    // getResourceName gives the package:type/entry name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
