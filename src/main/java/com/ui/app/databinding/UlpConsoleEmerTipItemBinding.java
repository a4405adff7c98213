/*
 * Binds a layout whose root ConstraintLayout also serves as its content field, plus three required
 * children found below it. Callers pass the inflated root to bind. bind casts the root first, then
 * finds the children in order and throws naming the first missing one. It builds the object only
 * when all three are found.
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

public final class UlpConsoleEmerTipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so content and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTurnOff;

  private UlpConsoleEmerTipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTip, @NonNull TextView tvTip,
      @NonNull TextView tvTurnOff) {
    this.rootView = rootView;
    this.content = content;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
    this.tvTurnOff = tvTurnOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpConsoleEmerTipItemBinding bind(@NonNull View rootView) {
    // The root itself is used as content, cast rather than looked up, because findChildViewById
    // searches only below rootView; a root that is not a ConstraintLayout throws
    // ClassCastException before any lookup runs.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;

    // Each null lookup breaks here to the throw, with id naming the failed view.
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

      id = R.id.tvTurnOff;
      TextView tvTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOff == null) {
        break missingId;
      }

      // content is passed twice, once as the root and once as the content field.
      return new UlpConsoleEmerTipItemBinding(content, content, ivTip, tvTip, tvTurnOff);
    }
    // Names the failing ID by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
