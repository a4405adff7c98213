/*
 * Gives typed access to an already inflated list-item view with a ConstraintLayout root and six
 * required children: a divider, two ImageViews, a name LinearLayout and two TextViews. There is no
 * inflate method, so an adapter or caller inflates the row and passes it to bind. Bind checks each
 * child in order and builds the instance only if all are present.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R$id;

public final class CuChooseSingleUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Holds the same object as rootView, giving callers public access to the root as a
   * ConstraintLayout, since rootView itself is private.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private CuChooseSingleUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout item, @NonNull ImageView ivAvatar, @NonNull ImageView ivCheck,
      @NonNull LinearLayout nameLayout, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.nameLayout = nameLayout;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuChooseSingleUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself is used instead of being searched for among the children. The cast runs
      // after the divider check, so a missing divider throws the missing-view error before a wrong
      // root type can throw ClassCastException.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R$id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R$id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R$id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R$id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed. rootView is passed a second time, so
      // rootView and item end up referring to one view.
      return new CuChooseSingleUserItemBinding((ConstraintLayout) rootView, divider, item, ivAvatar,
          ivCheck, nameLayout, tvInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
