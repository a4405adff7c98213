/*
 * Holds the views of an included transfer layout in a ConstraintLayout, arranged against a
 * guideline. It shows a current user's avatar and name, an assigned user's image and name, and a
 * transfer card image. There is no inflate method; instances come from bind on an existing root.
 * IdentificationFragmentCardTransferBinding calls that bind for its assignTransferLayout child.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;

public final class IdentificationLayoutNfcLoadingTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed TextView, as is ivCurName, so these two fields take text rather than images.
   */
  @NonNull
  public final TextView ivAssignName;

  @NonNull
  public final ImageView ivAssignUser;

  @NonNull
  public final ImageView ivCurAvatar;

  @NonNull
  public final TextView ivCurName;

  @NonNull
  public final ImageView ivTransferCard;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout transferContent;

  private IdentificationLayoutNfcLoadingTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView ivAssignName,
      @NonNull ImageView ivAssignUser, @NonNull ImageView ivCurAvatar,
      @NonNull TextView ivCurName, @NonNull ImageView ivTransferCard,
      @NonNull ConstraintLayout transferContent) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivAssignName = ivAssignName;
    this.ivAssignUser = ivAssignUser;
    this.ivCurAvatar = ivCurAvatar;
    this.ivCurName = ivCurName;
    this.ivTransferCard = ivTransferCard;
    this.transferContent = transferContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationLayoutNfcLoadingTransferBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below rootView, so each of these six ids must belong to a
    // descendant.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAssignName;
      TextView ivAssignName = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignName == null) {
        break missingId;
      }

      id = R.id.ivAssignUser;
      ImageView ivAssignUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignUser == null) {
        break missingId;
      }

      id = R.id.ivCurAvatar;
      ImageView ivCurAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCurAvatar == null) {
        break missingId;
      }

      id = R.id.ivCurName;
      TextView ivCurName = ViewBindings.findChildViewById(rootView, id);
      if (ivCurName == null) {
        break missingId;
      }

      id = R.id.ivTransferCard;
      ImageView ivTransferCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferCard == null) {
        break missingId;
      }

      // transferContent is taken from the root itself instead of a lookup, so it cannot be
      // missing; getRoot() and transferContent return the same ConstraintLayout.
      ConstraintLayout transferContent = (ConstraintLayout) rootView;

      return new IdentificationLayoutNfcLoadingTransferBinding((ConstraintLayout) rootView,
          guideline, ivAssignName, ivAssignUser, ivCurAvatar, ivCurName, ivTransferCard,
          transferContent);
    }
    // Reached only after a break, when id still names the first of the six children that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
