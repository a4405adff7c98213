/*
 * Holds typed references to the icon and two text views of a tip item whose root is a
 * ConstraintLayout. bind looks up each child by ID and builds the binding only when all of them
 * are found; otherwise it throws, naming the missing ID.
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

public final class UlpConsoleHealthTipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvView;

  private UlpConsoleHealthTipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTip, @NonNull TextView tvTip,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.content = content;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpConsoleHealthTipItemBinding bind(@NonNull View rootView) {
    // content is the root under a second name, so content and getRoot() are one object; this cast
    // fails before any lookup if the root is not a ConstraintLayout.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; with tvTip and
    // tvView both absent, only tvTip is reported.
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

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new UlpConsoleHealthTipItemBinding((ConstraintLayout) rootView, content, ivTip,
          tvTip, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
