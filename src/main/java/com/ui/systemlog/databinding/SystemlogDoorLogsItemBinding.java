/*
 * Binds one door log row: a root ConstraintLayout holding divider, avatar, provider, type and
 * warning images, a name container, a type container, and name, time and type texts. bind searches
 * for these ten children in declaration order. It returns a binding holding all of them, or throws
 * with the resource name of the first one absent. Callers inflate the row layout themselves and
 * pass its root, since no inflate method is provided.
 */
package com.ui.systemlog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.systemlog.R$id;

public final class SystemlogDoorLogsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so the divider can be any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivProvider;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivWarn;

  /**
   * A ConstraintLayout nested under the root and found by its own ID.
   */
  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * Typed as LinearLayout. A different class under this ID gives ClassCastException at lookup
   * rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private SystemlogDoorLogsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivProvider, @NonNull ImageView ivType,
      @NonNull ImageView ivWarn, @NonNull ConstraintLayout layoutName,
      @NonNull LinearLayout layoutType, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivProvider = ivProvider;
    this.ivType = ivType;
    this.ivWarn = ivWarn;
    this.layoutName = layoutName;
    this.layoutType = layoutType;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogDoorLogsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // A break leaves the block with id set to the child just searched. For a row lacking tvName,
    // divider through layoutType are found, the exception names tvName, and tvTime and tvType are
    // skipped.
    missingId: {
      id = R$id.divider;
      // Searches only the descendants of rootView, so the root view itself never satisfies a
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R$id.ivProvider;
      ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }

      id = R$id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R$id.ivWarn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R$id.layoutName;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R$id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R$id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R$id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Otherwise it throws ClassCastException after
      // all ten lookups succeed.
      return new SystemlogDoorLogsItemBinding((ConstraintLayout) rootView, divider, ivAvatar,
          ivProvider, ivType, ivWarn, layoutName, layoutType, tvName, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
