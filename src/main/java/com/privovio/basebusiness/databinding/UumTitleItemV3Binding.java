/*
 * Binds a layout rooted in a ConstraintLayout to its single tvTitle TextView. bind either returns
 * the binding or throws a NullPointerException that names the missing id.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UumTitleItemV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private UumTitleItemV3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With one lookup there is nothing later to skip, so a missing view throws straight away without
   * a labelled block.
   */
  @NonNull
  public static UumTitleItemV3Binding bind(@NonNull View rootView) {
    int id = R$id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root is cast only after tvTitle is found, so a wrong root type throws
    // ClassCastException.
    return new UumTitleItemV3Binding((ConstraintLayout) rootView, tvTitle);
  }
}
