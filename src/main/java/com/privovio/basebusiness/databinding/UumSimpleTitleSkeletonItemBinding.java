/*
 * Wraps an inflated layout whose ConstraintLayout root holds a ShimmerFrameLayout. bind casts the
 * root, then looks up the shimmer child by ID and throws, naming that ID, if it is absent.
 * Otherwise it returns a binding whose getRoot yields the view passed in.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.privovio.basebusiness.R;

public final class UumSimpleTitleSkeletonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private UumSimpleTitleSkeletonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.item = item;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumSimpleTitleSkeletonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // item is the root cast, not a separate child, so it aliases rootView. A root of the wrong
      // type throws ClassCastException before the shimmer lookup.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      return new UumSimpleTitleSkeletonItemBinding((ConstraintLayout) rootView, item,
          shimmerFrameLayout);
    }
    // Reached only through the break above, with id still set to R.id.shimmerFrameLayout, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
