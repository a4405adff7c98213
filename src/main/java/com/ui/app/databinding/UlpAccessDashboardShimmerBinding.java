/*
 * Wraps a ConstraintLayout root and its ShimmerFrameLayout child in one object. The only way to
 * get an instance is bind, which takes an already created root. bind either returns the binding or
 * throws a NullPointerException carrying the resource name of the shimmerFrameLayout id when that
 * child is absent.
 */
package com.ui.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.access.app.R;

public final class UlpAccessDashboardShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private UlpAccessDashboardShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpAccessDashboardShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmerFrameLayout;
      // The lookup covers descendants of rootView only. With a single required child, the id in
      // the error message can only be shimmerFrameLayout.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UlpAccessDashboardShimmerBinding((ConstraintLayout) rootView, shimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
