/*
 * Binds a swipeable list row whose root is a SwipeLayout to ten typed references. bind finds nine
 * children by id and takes the root itself as swipeLayout, then builds the binding through the
 * private constructor. A missing child ends the lookups and is reported as a NullPointerException
 * naming its id. A root of another type fails with ClassCastException.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.R$id;

public final class UumItemBinding implements ViewBinding {
  /**
   * Holds the same object as swipeLayout, because bind passes the one root view into both
   * parameters.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout frDel;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final View spacer;

  /**
   * Not a child lookup: this is rootView cast to SwipeLayout, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private UumItemBinding(@NonNull SwipeLayout rootView, @NonNull FrameLayout frDel,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar, @NonNull LinearLayout llDelete,
      @NonNull ConstraintLayout rlRoot, @NonNull View spacer, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.frDel = frDel;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.llDelete = llDelete;
    this.rlRoot = rlRoot;
    this.spacer = spacer;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Children are resolved in field order, and the root is cast partway through. Which failure
   * appears depends on that order: a missing frDel gives NullPointerException before the root type
   * is ever checked.
   */
  @NonNull
  public static UumItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R$id.frDel;
      FrameLayout frDel = ViewBindings.findChildViewById(rootView, id);
      if (frDel == null) {
        break missingId;
      }

      id = R$id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R$id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R$id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R$id.rlRoot;
      ConstraintLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R$id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // findChildViewById only searches descendants and cannot match the root, so the root is
      // taken directly. Because this cast sits before the tvDelete lookup, a root that is not a
      // SwipeLayout throws ClassCastException even if tvDelete, tvKey or tvValue are also missing.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R$id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R$id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R$id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast again here, and the same view fills both the rootView and swipeLayout
      // slots.
      return new UumItemBinding((SwipeLayout) rootView, frDel, ivArrow, ivAvatar, llDelete, rlRoot,
          spacer, swipeLayout, tvDelete, tvKey, tvValue);
    }
    // id still holds the last value set before the break. If tvKey is missing, for example,
    // tvKey's name is reported, because tvDelete was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
