/*
 * Wraps an inflated row whose root is a SwipeLayout, exposing its info block, divider, title
 * areas, five icons, a delete container and three text views. bind looks up each required child by
 * ID in a fixed order. It stops at the first one not found and throws with that ID's resource
 * name. When all are found, it passes the root twice, as rootView and as swipeLayout, so getRoot()
 * and the swipeLayout field are the same object. The binding only holds references and does no
 * work after construction.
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

/**
 * Every field is final and assigned once in the private constructor, so instances come only from
 * bind.
 */
public final class UumSwipeInfoRoundItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoTitle;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivTitleDesc;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Same object as the private rootView; see the cast in bind.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private UumSwipeInfoRoundItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull View divider, @NonNull LinearLayout infoTitle,
      @NonNull ConstraintLayout item, @NonNull ImageView ivAction, @NonNull ImageView ivArrow,
      @NonNull ImageView ivInfo, @NonNull ImageView ivTitleDesc, @NonNull ImageView ivType,
      @NonNull ConstraintLayout layoutTitle, @NonNull LinearLayout llDelete,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvContent, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.divider = divider;
    this.infoTitle = infoTitle;
    this.item = item;
    this.ivAction = ivAction;
    this.ivArrow = ivArrow;
    this.ivInfo = ivInfo;
    this.ivTitleDesc = ivTitleDesc;
    this.ivType = ivType;
    this.layoutTitle = layoutTitle;
    this.llDelete = llDelete;
    this.swipeLayout = swipeLayout;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumSwipeInfoRoundItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id holding
    // the ID just tried. If ivArrow is missing, for example, id equals R.id.ivArrow when the block
    // exits.
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      LinearLayout infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivTitleDesc;
      ImageView ivTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDesc == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a SwipeLayout throws
      // ClassCastException only after clInfo through llDelete were found; if any of those is
      // missing, the NullPointerException for it comes first.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeed. The cast here repeats the one on
      // swipeLayout, so both arguments are the same view.
      return new UumSwipeInfoRoundItemBinding((SwipeLayout) rootView, clInfo, divider, infoTitle,
          item, ivAction, ivArrow, ivInfo, ivTitleDesc, ivType, layoutTitle, llDelete, swipeLayout,
          tvContent, tvInfo, tvTitle);
    }
    // Turns the numeric ID left by the failing check into its resource name, so the exception text
    // identifies which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
