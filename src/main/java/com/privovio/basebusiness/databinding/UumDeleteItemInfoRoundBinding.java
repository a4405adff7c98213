/*
 * Connects a swipeable list item whose root is a `SwipeLayout` from the `com.daimajia.swipe`
 * library. The item has a `content` `ConstraintLayout`, a `llDelete` `LinearLayout`, a divider,
 * four images and a name text. `bind` checks the children in field order, throws a
 * `NullPointerException` naming the first missing id, and stores the root twice: as `rootView` and
 * as the public `swipeLayout`.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.R;

public final class UumDeleteItemInfoRoundBinding implements ViewBinding {
  /**
   * Typed as `SwipeLayout`, so `getRoot` hands callers the swipe container directly.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Unlike the root, `content` is a real child found by lookup, so it must exist below the
   * `SwipeLayout`.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Refers to the same object as `rootView`, which makes the swipe container available as a public
   * field.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvName;

  private UumDeleteItemInfoRoundBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivResource, @NonNull ImageView ivWarn,
      @NonNull LinearLayout llDelete, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivResource = ivResource;
    this.ivWarn = ivWarn;
    this.llDelete = llDelete;
    this.swipeLayout = swipeLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumDeleteItemInfoRoundBinding bind(@NonNull View rootView) {
    // The lookups run in the order `content`, `divider`, `ivArrow`, `ivAvatar`, `ivResource`,
    // `ivWarn`, `llDelete`, `tvName`, and only the first missing id is reported. For example, with
    // `ivWarn` and `tvName` both absent, the message names `ivWarn`.
    ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      int id = R.id.content;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Declared as `View`, so any widget class with this id is accepted.
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      int id = R.id.divider;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
    if (ivArrow == null) {
      int id = R.id.ivArrow;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
    if (ivAvatar == null) {
      int id = R.id.ivAvatar;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivResource = ViewBindings.findChildViewById(rootView, R.id.ivResource);
    if (ivResource == null) {
      int id = R.id.ivResource;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivWarn = ViewBindings.findChildViewById(rootView, R.id.ivWarn);
    if (ivWarn == null) {
      int id = R.id.ivWarn;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.llDelete);
    if (llDelete == null) {
      int id = R.id.llDelete;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is taken by cast because `findChildViewById` searches only below the root. If the
    // root is not a `SwipeLayout`, the `ClassCastException` is thrown here, before `tvName` is
    // ever checked.
    SwipeLayout swipeLayout = (SwipeLayout) rootView;

    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
    if (tvName == null) {
      int id = R.id.tvName;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after every lookup succeeds. The same root object fills both the `rootView` and
    // `swipeLayout` arguments.
    return new UumDeleteItemInfoRoundBinding((SwipeLayout) rootView, content, divider, ivArrow,
        ivAvatar, ivResource, ivWarn, llDelete, swipeLayout, tvName);
  }
}
