/*
 * Binds a settings row rooted in a ConstraintLayout with a title, a tip icon, a Switch and a
 * divider. Only bind is provided. It looks up the four children in the order divider, ivTip,
 * swCheckbox, tvTitle and throws NullPointerException naming the first one that is absent.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the divider's widget class in the layout can change without touching
   * this binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final Switch swCheckbox;

  @NonNull
  public final TextView tvTitle;

  private UlpSettingSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivTip, @NonNull Switch swCheckbox, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivTip = ivTip;
    this.swCheckbox = swCheckbox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpSettingSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.swCheckbox;
      // findChildViewById returns its generic type through an unchecked cast, so if the view with
      // this id is not an android.widget.Switch or a subclass, assigning it here throws
      // ClassCastException.
      Switch swCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (swCheckbox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UlpSettingSwitchBinding((ConstraintLayout) rootView, divider, ivTip, swCheckbox,
          tvTitle);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
