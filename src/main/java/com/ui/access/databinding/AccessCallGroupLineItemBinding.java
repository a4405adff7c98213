/*
 * Wraps an already inflated line item whose LinearLayout root must contain an ImageView under
 * R.id.ivLine. The only entry point is bind; there is no inflate.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

public final class AccessCallGroupLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  private AccessCallGroupLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine) {
    this.rootView = rootView;
    this.ivLine = ivLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessCallGroupLineItemBinding bind(@NonNull View rootView) {
    // With one required view, a null lookup throws at once, naming the ivLine resource.
    int id = R.id.ivLine;
    ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
    if (ivLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new AccessCallGroupLineItemBinding((LinearLayout) rootView, ivLine);
  }
}
