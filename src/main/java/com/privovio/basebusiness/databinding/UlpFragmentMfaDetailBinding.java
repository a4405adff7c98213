/*
 * Binds a ConstraintLayout-rooted mfa detail layout: a toolbar, back image, cancel and title
 * texts, a divider, title and subtitle texts, an image, a progress bar and two included
 * sub-layouts. inflate builds the tree and passes its root to bind, which resolves eleven children
 * by id in field order. mfaActions and mfaInputField are found as plain views and immediately
 * wrapped by their own binding classes, so this binding exposes them as nested bindings instead of
 * raw views. The first id not found ends the search and is reported in a NullPointerException.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpFragmentMfaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar layoutToolBar;

  /**
   * Holds the nested binding for the included actions layout, not a View; its views and root are
   * reached through it.
   */
  @NonNull
  public final UlpLayoutMfaActionsBinding mfaActions;

  /**
   * Nested binding for the included input layout, reached the same way as mfaActions.
   */
  @NonNull
  public final UlpLayoutMfaInputBinding mfaInputField;

  @NonNull
  public final ProgressBar mfaProgressBar;

  @NonNull
  public final TextView mfaSubtitle;

  @NonNull
  public final TextView mfaTitle;

  @NonNull
  public final ImageView mfaVerifyImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private UlpFragmentMfaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBack, @NonNull Toolbar layoutToolBar,
      @NonNull UlpLayoutMfaActionsBinding mfaActions,
      @NonNull UlpLayoutMfaInputBinding mfaInputField, @NonNull ProgressBar mfaProgressBar,
      @NonNull TextView mfaSubtitle, @NonNull TextView mfaTitle, @NonNull ImageView mfaVerifyImage,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBack = ivBack;
    this.layoutToolBar = layoutToolBar;
    this.mfaActions = mfaActions;
    this.mfaInputField = mfaInputField;
    this.mfaProgressBar = mfaProgressBar;
    this.mfaSubtitle = mfaSubtitle;
    this.mfaTitle = mfaTitle;
    this.mfaVerifyImage = mfaVerifyImage;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentMfaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_mfa_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentMfaDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutToolBar;
      Toolbar layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }

      id = R.id.mfaActions;
      // Looked up as a plain View because only the included layout's root is needed here; its own
      // binding class resolves the children inside it.
      View mfaActions = ViewBindings.findChildViewById(rootView, id);
      if (mfaActions == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup and before the later ids are checked, so any
      // failure it raises surfaces ahead of a missing mfaProgressBar or later view.
      UlpLayoutMfaActionsBinding binding_mfaActions = UlpLayoutMfaActionsBinding.bind(mfaActions);

      id = R.id.mfaInputField;
      View mfaInputField = ViewBindings.findChildViewById(rootView, id);
      if (mfaInputField == null) {
        break missingId;
      }
      // Same wrap step for the input sub-layout. Both nested bindings exist before the constructor
      // runs, so the outer binding is built only with fully bound sub-layouts.
      UlpLayoutMfaInputBinding binding_mfaInputField = UlpLayoutMfaInputBinding.bind(mfaInputField);

      id = R.id.mfaProgressBar;
      ProgressBar mfaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mfaProgressBar == null) {
        break missingId;
      }

      id = R.id.mfaSubtitle;
      TextView mfaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaSubtitle == null) {
        break missingId;
      }

      id = R.id.mfaTitle;
      TextView mfaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaTitle == null) {
        break missingId;
      }

      id = R.id.mfaVerifyImage;
      ImageView mfaVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (mfaVerifyImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw included views, in constructor order.
      return new UlpFragmentMfaDetailBinding((ConstraintLayout) rootView, divider, ivBack,
          layoutToolBar, binding_mfaActions, binding_mfaInputField, mfaProgressBar, mfaSubtitle,
          mfaTitle, mfaVerifyImage, tvCancel, tvTitle);
    }
    // Reached only through a break. id then holds the first of the eleven ids that could not be
    // found, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
