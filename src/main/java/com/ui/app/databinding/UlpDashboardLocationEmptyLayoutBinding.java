/*
 * Binds an empty-state layout whose root is a ConstraintLayout, with one image view and two text
 * views. Callers pass the inflated root to bind. bind finds the three children in a fixed order
 * and throws naming the first one missing. It builds the object only when all are present.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardLocationEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageFilterView from ConstraintLayout's utils package; the lookup casts to it, so the view
   * under this ID must be that class or a subclass.
   */
  @NonNull
  public final ImageFilterView ivEmpty;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTip;

  private UlpDashboardLocationEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivEmpty, @NonNull TextView tvMore, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvMore = tvMore;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardLocationEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks here to the throw; id keeps the failing ID.
    missingId: {
      id = R.id.ivEmpty;
      ImageFilterView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after the lookups.
      return new UlpDashboardLocationEmptyLayoutBinding((ConstraintLayout) rootView, ivEmpty, tvMore,
          tvTip);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
