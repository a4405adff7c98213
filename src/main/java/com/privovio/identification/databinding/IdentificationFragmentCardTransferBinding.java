/*
 * Holds typed references to the views of a card transfer screen with a CoordinatorLayout root, so
 * callers reach each child through a field instead of repeated id lookups. The only way in is
 * bind, which takes an already inflated root and looks up each required child by id in a fixed
 * order. It binds the assignTransferLayout child through
 * IdentificationLayoutNfcLoadingTransferBinding.bind and hands everything to the private
 * constructor. Fields are final and set once, so a binding reflects only the tree it was bound to.
 * A missing child stops the lookup with a NullPointerException naming that child's id.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;

public final class IdentificationFragmentCardTransferBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout assignLayout;

  /**
   * This is a nested binding over the assignTransferLayout child rather than a view, so its own
   * fields reach the views inside that included layout.
   */
  @NonNull
  public final IdentificationLayoutNfcLoadingTransferBinding assignTransferLayout;

  @NonNull
  public final LinearLayout flCardInfo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTipFirst;

  @NonNull
  public final TextView tvTipSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument; it stores the references without further checks.
   */
  private IdentificationFragmentCardTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout assignLayout,
      @NonNull IdentificationLayoutNfcLoadingTransferBinding assignTransferLayout,
      @NonNull LinearLayout flCardInfo, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCard, @NonNull LinearLayout llRoot, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvSave, @NonNull TextView tvTipFirst,
      @NonNull TextView tvTipSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.assignLayout = assignLayout;
    this.assignTransferLayout = assignTransferLayout;
    this.flCardInfo = flCardInfo;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvSave = tvSave;
    this.tvTipFirst = tvTipFirst;
    this.tvTipSecond = tvTipSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches below rootView but not
   * rootView itself, and stops at the first null. The lookup order decides which id is reported:
   * with both tvNote and tvTitle absent, the message names tvNote.
   */
  @NonNull
  public static IdentificationFragmentCardTransferBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.assignLayout;
      FrameLayout assignLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignLayout == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then bound as a whole. If a view inside
      // it is missing, the nested bind throws its own NullPointerException before any later id
      // here is checked.
      id = R.id.assignTransferLayout;
      View assignTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignTransferLayout == null) {
        break missingId;
      }
      IdentificationLayoutNfcLoadingTransferBinding binding_assignTransferLayout = IdentificationLayoutNfcLoadingTransferBinding.bind(assignTransferLayout);

      id = R.id.flCardInfo;
      LinearLayout flCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCardInfo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTipFirst;
      TextView tvTipFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFirst == null) {
        break missingId;
      }

      id = R.id.tvTipSecond;
      TextView tvTipSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when every
      // child was found.
      return new IdentificationFragmentCardTransferBinding((CoordinatorLayout) rootView,
          assignLayout, binding_assignTransferLayout, flCardInfo, ivAvatar, ivBack, ivCard, llRoot,
          tvName, tvNote, tvSave, tvTipFirst, tvTipSecond, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
