/*
 * Holds typed references to the views of a dialog layout whose LinearLayout root contains a
 * divider, two image views, a LinearLayout, two ConstraintLayouts and seven text views. Two
 * inflate overloads lead to the same path: the short one passes no parent and no attach, the long
 * one inflates the layout resource and hands the root to bind. bind resolves all thirteen child
 * views by ID and returns the holder, or throws on the first ID it cannot find.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

/**
 * Fields are public and final; the root is private and reached only through getRoot.
 */
public final class AccessDialogDeviceSfConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivGenerateNewCheck;

  @NonNull
  public final ImageView ivUseExistingCheck;

  @NonNull
  public final LinearLayout layoutChoose;

  @NonNull
  public final ConstraintLayout layoutGenerateNew;

  @NonNull
  public final ConstraintLayout layoutUseExisting;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGenerateNew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseExisting;

  @NonNull
  public final TextView tvUseExistingTip;

  /**
   * Private, so an instance can only come from bind, which has checked every argument for null
   * before calling it.
   */
  private AccessDialogDeviceSfConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ImageView ivGenerateNewCheck,
      @NonNull ImageView ivUseExistingCheck, @NonNull LinearLayout layoutChoose,
      @NonNull ConstraintLayout layoutGenerateNew, @NonNull ConstraintLayout layoutUseExisting,
      @NonNull TextView tvAction, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvGenerateNew, @NonNull TextView tvTitle, @NonNull TextView tvUseExisting,
      @NonNull TextView tvUseExistingTip) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivGenerateNewCheck = ivGenerateNewCheck;
    this.ivUseExistingCheck = ivUseExistingCheck;
    this.layoutChoose = layoutChoose;
    this.layoutGenerateNew = layoutGenerateNew;
    this.layoutUseExisting = layoutUseExisting;
    this.tvAction = tvAction;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvGenerateNew = tvGenerateNew;
    this.tvTitle = tvTitle;
    this.tvUseExisting = tvUseExisting;
    this.tvUseExistingTip = tvUseExistingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDialogDeviceSfConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null the inflater has no container to derive layout params from, so the root's
    // layout attributes that depend on a parent are not applied; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessDialogDeviceSfConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the dialog's root rather than parent; addView
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R$layout.access_dialog_device_sf_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessDialogDeviceSfConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each writing id first, so the first missing view stops the chain
    // with id still naming it; views after it are never looked up.
    missingId: {
      id = R$id.divider;
      // divider is typed as a plain View, so any view class carrying this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.ivGenerateNewCheck;
      ImageView ivGenerateNewCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerateNewCheck == null) {
        break missingId;
      }

      id = R$id.ivUseExistingCheck;
      ImageView ivUseExistingCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUseExistingCheck == null) {
        break missingId;
      }

      id = R$id.layoutChoose;
      LinearLayout layoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose == null) {
        break missingId;
      }

      id = R$id.layoutGenerateNew;
      ConstraintLayout layoutGenerateNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerateNew == null) {
        break missingId;
      }

      id = R$id.layoutUseExisting;
      ConstraintLayout layoutUseExisting = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseExisting == null) {
        break missingId;
      }

      id = R$id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R$id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R$id.tvGenerateNew;
      TextView tvGenerateNew = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateNew == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.tvUseExisting;
      TextView tvUseExisting = ViewBindings.findChildViewById(rootView, id);
      if (tvUseExisting == null) {
        break missingId;
      }

      id = R$id.tvUseExistingTip;
      TextView tvUseExistingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUseExistingTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new AccessDialogDeviceSfConfirmBinding((LinearLayout) rootView, divider,
          ivGenerateNewCheck, ivUseExistingCheck, layoutChoose, layoutGenerateNew, layoutUseExisting,
          tvAction, tvCancel, tvContent, tvGenerateNew, tvTitle, tvUseExisting, tvUseExistingTip);
    }
    // The integer ID is turned into its resource name so the message is readable; for example, an
    // absent tvCancel is reported after the seven lookups before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
