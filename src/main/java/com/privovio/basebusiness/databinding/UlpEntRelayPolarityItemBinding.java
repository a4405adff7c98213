/*
 * Holds typed references to the child views of an already inflated polarity item whose root is a
 * ConstraintLayout. Only a bind entry point is offered, so the caller inflates the layout and
 * hands over its root. bind looks up six children by id in field order and either returns a
 * binding holding all of them or throws, naming the first id it could not find.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpEntRelayPolarityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLineNeg;

  @NonNull
  public final ImageView ivLinePos;

  @NonNull
  public final ImageView ivNeg;

  /**
   * Declared as a plain View rather than an ImageView, so callers get only View methods here
   * without a cast.
   */
  @NonNull
  public final View ivPoint;

  @NonNull
  public final ImageView ivPos;

  @NonNull
  public final TextView tvType;

  private UlpEntRelayPolarityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLineNeg, @NonNull ImageView ivLinePos, @NonNull ImageView ivNeg,
      @NonNull View ivPoint, @NonNull ImageView ivPos, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivLineNeg = ivLineNeg;
    this.ivLinePos = ivLinePos;
    this.ivNeg = ivNeg;
    this.ivPoint = ivPoint;
    this.ivPos = ivPos;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpEntRelayPolarityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id to id before searching, so a break leaves id pointing at the first
    // missing child. For example, if ivNeg is absent, id holds R.id.ivNeg and ivPoint, ivPos and
    // tvType are never searched.
    missingId: {
      id = R.id.ivLineNeg;
      ImageView ivLineNeg = ViewBindings.findChildViewById(rootView, id);
      if (ivLineNeg == null) {
        break missingId;
      }

      id = R.id.ivLinePos;
      ImageView ivLinePos = ViewBindings.findChildViewById(rootView, id);
      if (ivLinePos == null) {
        break missingId;
      }

      id = R.id.ivNeg;
      ImageView ivNeg = ViewBindings.findChildViewById(rootView, id);
      if (ivNeg == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      View ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivPos;
      ImageView ivPos = ViewBindings.findChildViewById(rootView, id);
      if (ivPos == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another type fails
      // here with ClassCastException.
      return new UlpEntRelayPolarityItemBinding((ConstraintLayout) rootView, ivLineNeg, ivLinePos,
          ivNeg, ivPoint, ivPos, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
