/*
 * Gives typed access to the single required child, an alert ImageView, of the empty state for
 * recent unlocks, whose root is a ConstraintLayout. bind looks up that image by ID and returns the
 * holder, or throws a NullPointerException naming the ID if it is absent.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardRecentUnlocksEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  private UlpDashboardRecentUnlocksEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlert) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardRecentUnlocksEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean ivAlert was not found, so the exception always
    // names R.id.ivAlert.
    missingId: {
      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
      // ivAlert was found.
      return new UlpDashboardRecentUnlocksEmptyBinding((ConstraintLayout) rootView, ivAlert);
    }
    // getResourceName converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
