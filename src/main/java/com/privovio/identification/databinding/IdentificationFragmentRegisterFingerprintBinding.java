/*
 * Gives typed access to a fingerprint registration screen under a ConstraintLayout root: a
 * toolbar, a scan row with its image, two tip texts and a progress text. inflate expands the
 * layout resource and passes it to bind. bind resolves the six children by id in order and builds
 * the binding through the private constructor. All fields are final and non-null once bind
 * returns. A missing child produces a NullPointerException naming its resource instead of a
 * binding.
 */
package com.privovio.identification.databinding;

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

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.identification.R;

public final class IdentificationFragmentRegisterFingerprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScanRegister;

  /**
   * Looked up by the id ll_scan_register, the same id the card registration binding uses for its
   * row of the same field name.
   */
  @NonNull
  public final LinearLayout llScanRegister;

  @NonNull
  public final TextView tvRegisterTip;

  @NonNull
  public final TextView tvRegisterTipContent;

  @NonNull
  public final TextView tvScanRegisterProgress;

  @NonNull
  public final UiToolbarView uiToolbarView;

  /**
   * The constructor is private, so a binding can be obtained only through bind, which has already
   * checked each argument.
   */
  private IdentificationFragmentRegisterFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScanRegister, @NonNull LinearLayout llScanRegister,
      @NonNull TextView tvRegisterTip, @NonNull TextView tvRegisterTipContent,
      @NonNull TextView tvScanRegisterProgress, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.ivScanRegister = ivScanRegister;
    this.llScanRegister = llScanRegister;
    this.tvRegisterTip = tvRegisterTip;
    this.tvRegisterTipContent = tvRegisterTipContent;
    this.tvScanRegisterProgress = tvScanRegisterProgress;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationFragmentRegisterFingerprintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only if attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.identification_fragment_register_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationFragmentRegisterFingerprintBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at the failing child. For example, if tvRegisterTipContent is
    // absent, ivScanRegister, llScanRegister and tvRegisterTip have been found, and id equals
    // R.id.tvRegisterTipContent when control reaches the throw.
    missingId: {
      id = R.id.ivScanRegister;
      ImageView ivScanRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivScanRegister == null) {
        break missingId;
      }

      id = R.id.ll_scan_register;
      LinearLayout llScanRegister = ViewBindings.findChildViewById(rootView, id);
      if (llScanRegister == null) {
        break missingId;
      }

      id = R.id.tvRegisterTip;
      TextView tvRegisterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip == null) {
        break missingId;
      }

      id = R.id.tvRegisterTipContent;
      TextView tvRegisterTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTipContent == null) {
        break missingId;
      }

      id = R.id.tvScanRegisterProgress;
      TextView tvScanRegisterProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvScanRegisterProgress == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      return new IdentificationFragmentRegisterFingerprintBinding((ConstraintLayout) rootView,
          ivScanRegister, llScanRegister, tvRegisterTip, tvRegisterTipContent, tvScanRegisterProgress,
          uiToolbarView);
    }
    // getResourceName converts that id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
