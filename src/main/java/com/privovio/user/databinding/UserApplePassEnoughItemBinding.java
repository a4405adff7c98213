/*
 * Binds an item layout with a ConstraintLayout root that holds a CardView, an ImageView and three
 * TextViews. No inflate method is offered, so callers inflate the layout themselves and pass its
 * root to bind. bind looks up the five ids in order and either builds the binding or throws a
 * NullPointerException with the first missing resource name.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R;

public final class UserApplePassEnoughItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied view to it; getRoot hands back the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAssign;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvContent;

  private UserApplePassEnoughItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAvatar, @NonNull TextView tvAssign,
      @NonNull TextView tvBottomTip, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.tvAssign = tvAssign;
    this.tvBottomTip = tvBottomTip;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserApplePassEnoughItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup must succeed before the constructor runs; breaking out of the block skips the
    // return and lands on the error path with id set to the view that was not found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAssign;
      TextView tvAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvAssign == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new UserApplePassEnoughItemBinding((ConstraintLayout) rootView, cardView, ivAvatar,
          tvAssign, tvBottomTip, tvContent);
    }
    // getResourceName gives the package-qualified name, so the message identifies the view without
    // the reader having to look up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
