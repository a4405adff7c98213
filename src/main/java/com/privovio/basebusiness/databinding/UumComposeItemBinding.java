/*
 * Connects an item layout with a `ConstraintLayout` root and one required `ComposeView` child.
 * `bind` is the only factory, so it wraps a view inflated by the caller.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UumComposeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private UumComposeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumComposeItemBinding bind(@NonNull View rootView) {
    // If the lookup finds nothing, the method throws a `NullPointerException` whose message
    // carries the resource name of the id. Otherwise the root is cast to `ConstraintLayout`, which
    // must match the layout's root type.
    ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
    if (composeView == null) {
      int id = R.id.composeView;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UumComposeItemBinding((ConstraintLayout) rootView, composeView);
  }
}
