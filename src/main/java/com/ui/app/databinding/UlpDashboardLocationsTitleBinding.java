/*
 * Gives typed access to the views of a locations title bar whose root is a ConstraintLayout: an
 * arrow image, a Flow helper and three TextViews. bind looks up the five children in a fixed order
 * and builds the holder only if all of them exist. Otherwise it throws a NullPointerException
 * naming the first ID that was not found. getRoot returns the view that was bound.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardLocationsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowIndicator;

  /**
   * Flow is a ConstraintLayout helper that places the views it references. It is kept here so
   * callers can reach it, alongside the text views it may arrange.
   */
  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView tvEmer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private UlpDashboardLocationsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowIndicator, @NonNull Flow titleFlow, @NonNull TextView tvEmer,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowIndicator = ivArrowIndicator;
    this.titleFlow = titleFlow;
    this.tvEmer = tvEmer;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardLocationsTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break carries the ID that failed. For example, a missing
    // tvEmer exits with id equal to R.id.tvEmer, and tvTip and tvTitle are never searched.
    missingId: {
      id = R.id.ivArrowIndicator;
      ImageView ivArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIndicator == null) {
        break missingId;
      }

      id = R.id.titleFlow;
      Flow titleFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleFlow == null) {
        break missingId;
      }

      id = R.id.tvEmer;
      TextView tvEmer = ViewBindings.findChildViewById(rootView, id);
      if (tvEmer == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new UlpDashboardLocationsTitleBinding((ConstraintLayout) rootView, ivArrowIndicator,
          titleFlow, tvEmer, tvTip, tvTitle);
    }
    // getResourceName supplies the readable name of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
