/*
 * Gives a screen typed references to the ulp_fragment_mfa_detail layout: nine plain views, its
 * ConstraintLayout root, and two nested bindings built from child views. inflate builds the tree
 * and calls bind, which finds each child by id in order. For the two nested children it also calls
 * that binding's own bind, so their contents are resolved in the same pass. All results go to the
 * private constructor once every lookup has succeeded.
 */
package com.ui.app.databinding;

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

import com.ui.access.app.R;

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
   * Holds a nested binding object rather than a view, built by passing the child with id
   * mfaActions to UlpLayoutMfaActionsBinding.bind.
   */
  @NonNull
  public final UlpLayoutMfaActionsBinding mfaActions;

  /**
   * Likewise a nested binding, created from the child with id mfaInputField.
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

  /**
   * Reached only from bind after all lookups and both nested binds have succeeded.
   */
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

  /**
   * Inflates with attachToRoot false and attaches by hand when asked, which needs a non-null
   * parent.
   */
  @NonNull
  public static UlpFragmentMfaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_mfa_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and stops at the first one missing; the root must be
   * a ConstraintLayout for the final cast.
   */
  @NonNull
  public static UlpFragmentMfaDetailBinding bind(@NonNull View rootView) {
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
      // Looked up as a plain View because only its presence is checked here; its own binding types
      // the contents.
      View mfaActions = ViewBindings.findChildViewById(rootView, id);
      if (mfaActions == null) {
        break missingId;
      }
      // Delegates to the nested class's bind; anything it throws leaves this method directly,
      // skipping both the message built below and the lookups still to come.
      UlpLayoutMfaActionsBinding binding_mfaActions = UlpLayoutMfaActionsBinding.bind(mfaActions);

      id = R.id.mfaInputField;
      View mfaInputField = ViewBindings.findChildViewById(rootView, id);
      if (mfaInputField == null) {
        break missingId;
      }
      // Runs only after mfaActions bound successfully, so when both nested children would fail,
      // the mfaActions failure is the one reported.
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

      // Both nested bindings are passed in place of their raw views.
      return new UlpFragmentMfaDetailBinding((ConstraintLayout) rootView, divider, ivBack,
          layoutToolBar, binding_mfaActions, binding_mfaInputField, mfaProgressBar, mfaSubtitle,
          mfaTitle, mfaVerifyImage, tvCancel, tvTitle);
    }
    // Reached only through a break from the block above; the id still names the lookup that found
    // nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
