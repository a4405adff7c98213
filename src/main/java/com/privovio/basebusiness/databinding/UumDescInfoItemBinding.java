/*
 * Binds an inflated description-row layout to typed view fields. bind casts the root to
 * ConstraintLayout, looks up the icon and text children by ID, and returns a holder exposing them
 * alongside the root. If a child is absent, control leaves the labeled block with id still holding
 * the ID that failed, so the thrown NullPointerException names that resource. Callers therefore
 * get either a fully populated binding or an exception, never null fields.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UumDescInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescInfo;

  private UumDescInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivIcon, @NonNull TextView tvDescInfo) {
    this.rootView = rootView;
    this.item = item;
    this.ivIcon = ivIcon;
    this.tvDescInfo = tvDescInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumDescInfoItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    ConstraintLayout item = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it names the first missing
      // child; a missing tvDescInfo leaves id at R$id.tvDescInfo.
      id = R$id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R$id.tvDescInfo;
      TextView tvDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescInfo == null) {
        break missingId;
      }

      // The root layout doubles as the "item" view
      return new UumDescInfoItemBinding(item, item, ivIcon, tvDescInfo);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
