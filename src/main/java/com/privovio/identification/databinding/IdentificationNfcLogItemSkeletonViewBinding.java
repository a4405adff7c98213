/*
 * Binds a placeholder row whose root is a ConstraintLayout to the single ShimmerFrameLayout inside
 * it, so callers can reach the shimmer view directly.
 */
package com.privovio.identification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.privovio.identification.R$id;

public final class IdentificationNfcLogItemSkeletonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private IdentificationNfcLogItemSkeletonViewBinding(@NonNull ConstraintLayout rootView,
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
  public static IdentificationNfcLogItemSkeletonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.shimmerFrameLayout;
      // The only lookup. If no view with this id is under the root, the block is left and a
      // NullPointerException names the id. A found view that is not a ShimmerFrameLayout fails
      // this assignment with ClassCastException.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      return new IdentificationNfcLogItemSkeletonViewBinding((ConstraintLayout) rootView,
          shimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
