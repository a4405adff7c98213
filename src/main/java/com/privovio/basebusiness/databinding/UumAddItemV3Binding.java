/*
 * Connects a row layout whose root `ConstraintLayout` also serves as its `content` view, plus one
 * text child. Only `bind` is offered, so this attaches to a view the caller has already inflated.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UumAddItemV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same object as `rootView`; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvAdd;

  private UumAddItemV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.content = content;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumAddItemV3Binding bind(@NonNull View rootView) {
    // The root itself carries this view, so it is taken by casting rather than by lookup, because
    // `findChildViewById` searches only below the root. A root of any other type fails here with a
    // `ClassCastException`.
    ConstraintLayout content = (ConstraintLayout) rootView;
    TextView tvAdd = ViewBindings.findChildViewById(rootView, R.id.tvAdd);
    if (tvAdd == null) {
      int id = R.id.tvAdd;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UumAddItemV3Binding((ConstraintLayout) rootView, content, tvAdd);
  }
}
