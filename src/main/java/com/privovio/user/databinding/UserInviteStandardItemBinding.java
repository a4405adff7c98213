/*
 * Binds an invite list item whose root ConstraintLayout also serves as the clContent field, and
 * whose children are a CheckBox, a divider View, two ImageViews and two TextViews. There is no
 * inflate method; the caller passes an already inflated item view to bind. A missing child
 * produces a NullPointerException naming the first absent id in lookup order.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R;

public final class UserInviteStandardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  private UserInviteStandardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull ConstraintLayout clContent, @NonNull View divider,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivState, @NonNull TextView tvEmail,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clContent = clContent;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivState = ivState;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInviteStandardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // clContent is the root itself, not a child: findChildViewById only searches below the root,
      // so this view is taken by cast with no lookup and id is not updated for it. A root of the
      // wrong type therefore throws ClassCastException here, after cbCheck was found and before
      // divider is searched.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clContent, so both fields refer to the same
      // view.
      return new UserInviteStandardItemBinding((ConstraintLayout) rootView, cbCheck, clContent,
          divider, ivAvatar, ivState, tvEmail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
