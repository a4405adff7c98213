/*
 * Binds the identication_fragment_touch_pass_video layout: a close icon, a TextureView and three
 * text views under a ConstraintLayout root. Either inflate overload builds the tree and hands its
 * root to bind. bind resolves the five children in a fixed order and returns a binding only when
 * all of them exist, otherwise it throws with the first missing resource name.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;

public final class IdenticationFragmentTouchPassVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as TextureView, so bind needs the view under R.id.playerView to be exactly that class or
   * a subclass.
   */
  @NonNull
  public final TextureView playerView;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private IdenticationFragmentTouchPassVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextureView playerView,
      @NonNull TextView tvLearnMore, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.playerView = playerView;
    this.tvLearnMore = tvLearnMore;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdenticationFragmentTouchPassVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdenticationFragmentTouchPassVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is what gets returned. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.identication_fragment_touch_pass_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdenticationFragmentTouchPassVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id tracks the current lookup, so a break leaves it naming the first absent child. For
    // example, if playerView is missing, ivClose was already found, so playerView is reported and
    // the three text views are never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.playerView;
      // A view under this id of another class throws ClassCastException on this assignment instead
      // of taking the missing-id path.
      TextureView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new IdenticationFragmentTouchPassVideoBinding((ConstraintLayout) rootView, ivClose,
          playerView, tvLearnMore, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
