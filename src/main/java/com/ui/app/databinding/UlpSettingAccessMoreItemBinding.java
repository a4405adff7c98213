/*
 * Binds a ConstraintLayout-rooted setting row, exposing the root both through getRoot and as the
 * item field, plus a type icon and a title found by ID; bind throws with the first missing ID's
 * name when a child is absent.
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

public final class UlpSettingAccessMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTitle;

  private UlpSettingAccessMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.ivType = ivType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpSettingAccessMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // The root cast comes first, so a root that is not a ConstraintLayout throws
    // ClassCastException before either child is searched.
    missingId: {
      // The root view itself is the item layout
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast object is passed twice, once as the root and once as item.
      return new UlpSettingAccessMoreItemBinding((ConstraintLayout) rootView, item, ivType,
          tvTitle);
    }
    // getResourceName turns the integer ID into a "package:type/entry" string, so the message
    // reads like "Missing required view with ID: <package>:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
