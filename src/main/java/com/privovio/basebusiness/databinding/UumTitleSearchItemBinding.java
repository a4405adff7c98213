/*
 * Binds a search title row, a ConstraintLayout root holding one TextView, through a single bind
 * entry point that needs an already inflated view.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UumTitleSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private UumTitleSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumTitleSearchItemBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block, so a failed lookup is reported inline with
    // the id's resource name.
    int id = R$id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself must be the ConstraintLayout, or this cast throws ClassCastException.
    return new UumTitleSearchItemBinding((ConstraintLayout) rootView, tvTitle);
  }
}
