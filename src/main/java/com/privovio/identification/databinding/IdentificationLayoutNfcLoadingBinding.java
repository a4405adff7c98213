/*
 * Binds a loading layout whose root ConstraintLayout is also exposed as clLoading, alongside two
 * image and text pairs and an NfcLoadingView. bind takes clLoading directly from rootView. It then
 * looks up the other five ids in order, throwing NullPointerException for the first one missing.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;
import com.privovio.identification.ui.register.read.NfcLoadingView;

public final class IdentificationLayoutNfcLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView ivCardSimpleAssign;

  @NonNull
  public final ImageView ivUserSimpleAssign;

  @NonNull
  public final NfcLoadingView loadingView;

  @NonNull
  public final TextView tvCardSimpleAssign;

  @NonNull
  public final TextView tvUserSimpleAssign;

  private IdentificationLayoutNfcLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull ImageView ivCardSimpleAssign,
      @NonNull ImageView ivUserSimpleAssign, @NonNull NfcLoadingView loadingView,
      @NonNull TextView tvCardSimpleAssign, @NonNull TextView tvUserSimpleAssign) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.ivCardSimpleAssign = ivCardSimpleAssign;
    this.ivUserSimpleAssign = ivUserSimpleAssign;
    this.loadingView = loadingView;
    this.tvCardSimpleAssign = tvCardSimpleAssign;
    this.tvUserSimpleAssign = tvUserSimpleAssign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationLayoutNfcLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clLoading is the root itself, so it is never looked up and never reported as missing;
      // rootView and clLoading are the same object. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      ConstraintLayout clLoading = (ConstraintLayout) rootView;

      id = R.id.ivCardSimpleAssign;
      ImageView ivCardSimpleAssign = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSimpleAssign == null) {
        break missingId;
      }

      id = R.id.ivUserSimpleAssign;
      ImageView ivUserSimpleAssign = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSimpleAssign == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The view under this id must be an NfcLoadingView, because the generic result of
      // findChildViewById is cast at this assignment and a different view type throws
      // ClassCastException.
      NfcLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvCardSimpleAssign;
      TextView tvCardSimpleAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSimpleAssign == null) {
        break missingId;
      }

      id = R.id.tvUserSimpleAssign;
      TextView tvUserSimpleAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSimpleAssign == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is passed twice, once as rootView and
      // once as clLoading.
      return new IdentificationLayoutNfcLoadingBinding((ConstraintLayout) rootView, clLoading,
          ivCardSimpleAssign, ivUserSimpleAssign, loadingView, tvCardSimpleAssign,
          tvUserSimpleAssign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
