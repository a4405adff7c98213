/*
 * Gives typed access to the views of the empty-tip layout, whose root is a ConstraintLayout that
 * holds one ImageView and two TextViews. bind looks up each child by ID in a fixed order. It
 * either returns a holder with every field set or throws, naming the first ID it could not find.
 * getRoot returns the same root view that was passed to bind.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardLocationGruopEmptyTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTip;

  private UlpDashboardLocationGruopEmptyTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfo, @NonNull TextView tvAdd, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvAdd = tvAdd;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardLocationGruopEmptyTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit: id always holds the ID tried last, so after a
    // break it names the first missing view. For example, if ivInfo is found but tvAdd is absent,
    // the block stops with id equal to R.id.tvAdd and tvTip is never searched.
    missingId: {
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new UlpDashboardLocationGruopEmptyTipLayoutBinding((ConstraintLayout) rootView, ivInfo,
          tvAdd, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
