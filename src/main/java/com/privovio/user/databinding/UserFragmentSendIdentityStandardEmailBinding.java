/*
 * Binds the send-identity email layout to fourteen typed child fields over a ConstraintLayout
 * root, among them a ScrollView, a CommonEditLayout and an ImageFilterView as well as plain
 * ImageViews and TextViews. inflate builds R.layout.user_fragment_send_identity_standard_email,
 * adds it to the parent if asked, and hands it to bind. bind resolves each child by id in a fixed
 * order and keeps the current id, so the first missing view can be named in a
 * NullPointerException. When all are found, the private constructor stores them in final public
 * fields.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.ui.edit.CommonEditLayout;
import com.privovio.user.R;

public final class UserFragmentSendIdentityStandardEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers need a cast to reach any subclass method.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout inviteInfoLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Bound with its ImageFilterView type, so that class's own methods can be called without a cast.
   */
  @NonNull
  public final ImageFilterView ivTip;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final CommonEditLayout sendLayout;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExpires;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  private UserFragmentSendIdentityStandardEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout inviteInfoLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivCopy, @NonNull ImageFilterView ivTip,
      @NonNull ScrollView scrollLayout, @NonNull CommonEditLayout sendLayout,
      @NonNull ConstraintLayout tipLayout, @NonNull TextView tvAction, @NonNull TextView tvCode,
      @NonNull TextView tvExpires, @NonNull TextView tvLink, @NonNull TextView tvTitle,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.divider = divider;
    this.inviteInfoLayout = inviteInfoLayout;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivTip = ivTip;
    this.scrollLayout = scrollLayout;
    this.sendLayout = sendLayout;
    this.tipLayout = tipLayout;
    this.tvAction = tvAction;
    this.tvCode = tvCode;
    this.tvExpires = tvExpires;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists, so the parent must be given explicitly; it may be null
   * when attachToParent is false.
   */
  @NonNull
  public static UserFragmentSendIdentityStandardEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout root; the parent, if
    // any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.user_fragment_send_identity_standard_email, parent, false);
    // Calls addView on the parent, which must therefore be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentSendIdentityStandardEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any lookup leaves this block and reaches the shared throw; finishing the block
    // means the return already ran.
    missingId: {
      // divider is looked up first and as a plain View, so a view of any type with that id
      // satisfies it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inviteInfoLayout;
      ConstraintLayout inviteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfoLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageFilterView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      // The generic lookup result is cast to CommonEditLayout at this assignment, so a view with
      // this id of another type throws ClassCastException rather than the missing-view exception.
      CommonEditLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvUse is the last lookup; an exception naming it means all thirteen earlier views were
      // found.
      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all fourteen children exist.
      return new UserFragmentSendIdentityStandardEmailBinding((ConstraintLayout) rootView, divider,
          inviteInfoLayout, ivClose, ivCopy, ivTip, scrollLayout, sendLayout, tipLayout, tvAction,
          tvCode, tvExpires, tvLink, tvTitle, tvUse);
    }
    // The numeric id is turned into its resource name so the message says which view is missing,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
