/*
 * Wraps an existing view of a header item whose root is a ConstraintLayout, exposing an icon and
 * three text views. Only bind is offered, so the caller inflates the item itself and passes its
 * root in. bind checks the four children in a fixed order and throws naming the first one absent;
 * otherwise every field of the result is non-null.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;

public final class IdenticationTouchPassDetailHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvName;

  private IdenticationTouchPassDetailHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvAction, @NonNull TextView tvConnect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAction = tvAction;
    this.tvConnect = tvConnect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdenticationTouchPassDetailHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup and left untouched by a break, so it names the view whose
    // lookup failed. If tvConnect and tvName are both absent, tvConnect is reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAction;
      // A view under this id that is not a TextView throws ClassCastException on assignment rather
      // than reaching the missing-id message.
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new IdenticationTouchPassDetailHeaderItemBinding((ConstraintLayout) rootView, ivIcon,
          tvAction, tvConnect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
