/*
 * Gives typed access to a pop-up layout rooted at a LinearLayout that has seven required children:
 * two ConstraintLayouts, a divider, two ImageViews and two TextViews. Callers either use an
 * inflate overload, which hands the inflated root to bind, or call bind on a view they inflated
 * themselves. bind resolves every child before the private constructor stores them, so a finished
 * binding never holds a null reference.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R;

public final class PolicyMainPopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddPolicy;

  @NonNull
  public final ConstraintLayout clAddSchedule;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAddPolicy;

  @NonNull
  public final ImageView ivAddSchedule;

  @NonNull
  public final TextView tvAddPolicy;

  @NonNull
  public final TextView tvAddSchedule;

  private PolicyMainPopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddPolicy, @NonNull ConstraintLayout clAddSchedule,
      @NonNull View divider, @NonNull ImageView ivAddPolicy, @NonNull ImageView ivAddSchedule,
      @NonNull TextView tvAddPolicy, @NonNull TextView tvAddSchedule) {
    this.rootView = rootView;
    this.clAddPolicy = clAddPolicy;
    this.clAddSchedule = clAddSchedule;
    this.divider = divider;
    this.ivAddPolicy = ivAddPolicy;
    this.ivAddSchedule = ivAddSchedule;
    this.tvAddPolicy = tvAddPolicy;
    this.tvAddSchedule = tvAddSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static PolicyMainPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyMainPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The explicit
    // addView below does the attaching, which keeps the returned root as the inflated view rather
    // than parent.
    View root = inflater.inflate(R.layout.policy_main_pop_window, parent, false);
    // attachToParent true requires a non-null parent; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID, in checking order, that has no matching
   * child. A root that is not a LinearLayout fails at the final cast with ClassCastException.
   */
  @NonNull
  public static PolicyMainPopWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so after a break id names exactly the
    // view that was not found.
    missingId: {
      id = R.id.clAddPolicy;
      ConstraintLayout clAddPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clAddPolicy == null) {
        break missingId;
      }

      id = R.id.clAddSchedule;
      ConstraintLayout clAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clAddSchedule == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAddPolicy;
      ImageView ivAddPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPolicy == null) {
        break missingId;
      }

      id = R.id.ivAddSchedule;
      ImageView ivAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSchedule == null) {
        break missingId;
      }

      id = R.id.tvAddPolicy;
      TextView tvAddPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPolicy == null) {
        break missingId;
      }

      id = R.id.tvAddSchedule;
      TextView tvAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSchedule == null) {
        break missingId;
      }

      return new PolicyMainPopWindowBinding((LinearLayout) rootView, clAddPolicy, clAddSchedule,
          divider, ivAddPolicy, ivAddSchedule, tvAddPolicy, tvAddSchedule);
    }
    // id still holds the ID whose lookup returned null. For example, it is R.id.ivAddPolicy when
    // both containers and the divider were found but that icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
