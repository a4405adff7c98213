/*
 * Binds a list item layout with a ConstraintLayout root, collecting two ImageViews and two
 * TextViews by id and also exposing the root itself as sendLayout. bind throws a
 * NullPointerException naming the first of the four looked-up ids it cannot find.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R;

public final class UserSendIdentityStandardEmailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionTip;

  @NonNull
  public final ImageView ivInvite;

  /**
   * Refers to the same object as the private rootView, since bind fills both from the one root
   * view.
   */
  @NonNull
  public final ConstraintLayout sendLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  private UserSendIdentityStandardEmailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActionTip, @NonNull ImageView ivInvite,
      @NonNull ConstraintLayout sendLayout, @NonNull TextView tvAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActionTip = ivActionTip;
    this.ivInvite = ivInvite;
    this.sendLayout = sendLayout;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSendIdentityStandardEmailItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order ivActionTip, ivInvite, tvAction, tvTitle; the first null decides
    // which id is reported.
    missingId: {
      id = R.id.ivActionTip;
      ImageView ivActionTip = ViewBindings.findChildViewById(rootView, id);
      if (ivActionTip == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it never triggers the missing-view
      // path and id is not changed here. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before tvAction is checked.
      ConstraintLayout sendLayout = (ConstraintLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserSendIdentityStandardEmailItemBinding((ConstraintLayout) rootView, ivActionTip,
          ivInvite, sendLayout, tvAction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
