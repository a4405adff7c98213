/*
 * Binds the views of the visitor_nfc_detail_layout resource into one object holding typed
 * references. Both inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the result to bind. bind looks up thirteen child views by id in a fixed order and hands them to
 * the private constructor. If any lookup comes back null, bind throws instead of building a
 * partial binding, so every public field is non-null once an instance exists. The root is kept
 * privately and returned by getRoot as a LinearLayout.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R$id;
import com.privovio.user.R$layout;

public final class VisitorNfcDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout flCardInfo;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnassign;

  /**
   * Called only from bind, after all thirteen lookups succeeded.
   */
  private VisitorNfcDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout flCardInfo, @NonNull ConstraintLayout item, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCard, @NonNull ConstraintLayout titleLayout, @NonNull TextView tvAlias,
      @NonNull TextView tvCard, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvUnassign) {
    this.rootView = rootView;
    this.divider = divider;
    this.flCardInfo = flCardInfo;
    this.item = item;
    this.ivArrow = ivArrow;
    this.ivCard = ivCard;
    this.titleLayout = titleLayout;
    this.tvAlias = tvAlias;
    this.tvCard = tvCard;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUnassign = tvUnassign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorNfcDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorNfcDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R$layout.visitor_nfc_detail_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorNfcDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // The labeled block has two exits: the return after the last lookup succeeds, or a break on
    // the first null, which skips the remaining lookups and falls to the throw below. For example,
    // if ivArrow is absent, divider, flCardInfo and item are found, id is left as R$id.ivArrow,
    // and the message names that view.
    missingId: {
      id = R$id.divider;
      // findChildViewById searches the children of rootView and their descendants, so the root's
      // own id never matches, and a root that is not a ViewGroup yields null here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.flCardInfo;
      RelativeLayout flCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCardInfo == null) {
        break missingId;
      }

      id = R$id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R$id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R$id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R$id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R$id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R$id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R$id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R$id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R$id.tvUnassign;
      TextView tvUnassign = ViewBindings.findChildViewById(rootView, id);
      if (tvUnassign == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException.
      return new VisitorNfcDetailLayoutBinding((LinearLayout) rootView, divider, flCardInfo, item,
          ivArrow, ivCard, titleLayout, tvAlias, tvCard, tvLeft, tvRight, tvTitle, tvType,
          tvUnassign);
    }
    // getResourceName turns the recorded id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
