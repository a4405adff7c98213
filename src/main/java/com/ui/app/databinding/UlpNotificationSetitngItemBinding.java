/*
 * Binds a ConstraintLayout-rooted list item to typed references for a divider, two images, a Flow
 * helper and a title, which bind looks up in that order. bind either returns an instance with all
 * five non-null or throws a NullPointerException whose message carries the resource name of the
 * first absent ID. The private constructor only stores the references.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpNotificationSetitngItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final ImageView ivTitleTip;

  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView tvTitle;

  private UlpNotificationSetitngItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivRing, @NonNull ImageView ivTitleTip,
      @NonNull Flow titleFlow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivRing = ivRing;
    this.ivTitleTip = ivTitleTip;
    this.titleFlow = titleFlow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpNotificationSetitngItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so the code after the block can turn the failing ID into a
    // name; if divider and ivRing exist but ivTitleTip does not, titleFlow and tvTitle are never
    // searched and the message names ivTitleTip.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivRing;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.ivTitleTip;
      ImageView ivTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTip == null) {
        break missingId;
      }

      id = R.id.titleFlow;
      // The Flow helper is itself a child view with its own ID, so it is found like the others and
      // its absence also aborts binding.
      Flow titleFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleFlow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UlpNotificationSetitngItemBinding((ConstraintLayout) rootView, divider, ivRing,
          ivTitleTip, titleFlow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
