/*
 * Binds a ConstraintLayout-rooted tip layout, exposing the root both through getRoot and as the
 * content field, alongside an image and a text view found by ID. bind builds the instance only
 * when both children exist and otherwise throws naming the missing ID.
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

public final class UlpNetworkTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip;

  private UlpNetworkTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.content = content;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpNetworkTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before a missing child could be reported.
    missingId: {
      // The root view itself is the content layout
      ConstraintLayout content = (ConstraintLayout) rootView;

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

      // rootView and content are the same object here, so changes made through either field affect
      // one view.
      return new UlpNetworkTipLayoutBinding((ConstraintLayout) rootView, content, ivTip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
