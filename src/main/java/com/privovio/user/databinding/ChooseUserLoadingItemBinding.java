/*
 * Gives typed access to an already inflated loading-item view: bind checks that the root holds a
 * ShimmerFrameLayout child with the required id, then keeps that child and the root, cast to
 * ConstraintLayout. There is no inflate method, so callers inflate the view themselves and pass it
 * to bind.
 */
package com.privovio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.privovio.user.R$id;

public final class ChooseUserLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private ChooseUserLoadingItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ChooseUserLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // If the child is missing, the block breaks early with id still set to the lookup that failed,
    // so the exception below can name it. The root is cast to ConstraintLayout, so a root of
    // another type throws ClassCastException instead.
    missingId: {
      id = R$id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      return new ChooseUserLoadingItemBinding((ConstraintLayout) rootView, shimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
