/*
 * Binds a ConstraintLayout-rooted list item with one required ImageView, ivCardType. bind throws
 * NullPointerException with that id's resource name when the view is absent.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;

public final class IdentificationNfcCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  private IdentificationNfcCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCardType) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationNfcCardItemBinding bind(@NonNull View rootView) {
    // With only one view to find, the failure is handled in place rather than through a labelled
    // block.
    int id = R.id.ivCardType;
    ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
    if (ivCardType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
    return new IdentificationNfcCardItemBinding((ConstraintLayout) rootView, ivCardType);
  }
}
