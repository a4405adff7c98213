/*
 * Gives typed access to an update item's tip icon, tip text and update text, with the root also
 * exposed as content. It offers only bind, so callers must supply a view of this layout that is
 * already inflated. bind checks the three children in order and throws a NullPointerException
 * naming the first one missing.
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

public final class UlpAppUpdateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdate;

  private UlpAppUpdateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTip, @NonNull TextView tvTip,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.content = content;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpAppUpdateItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails with
    // ClassCastException before missing children are checked. content and getRoot then return the
    // same object.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    // A null lookup breaks out with id left at the failing view's id, which the exception below
    // names; views after it are not looked up.
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new UlpAppUpdateItemBinding((ConstraintLayout) rootView, content, ivTip, tvTip,
          tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
