/*
 * Gives a screen typed references to seven views of the ulp_fragment_mfa_enter layout plus its
 * ConstraintLayout root, including a VerificationCodeView from an outside package. inflate builds
 * the tree and calls bind, which looks each child up by id in order. The binding is built only if
 * all seven are present; otherwise bind throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;
import com.privovio.basebusiness.ui.verification.VerificationCodeView;

public final class UlpFragmentMfaEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as the outside VerificationCodeView class, so the layout's view with this id must be an
   * instance of it.
   */
  @NonNull
  public final VerificationCodeView vCodeView;

  /**
   * Only bind calls this, after all seven lookups succeed, so no field is null.
   */
  private UlpFragmentMfaEnterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvInvalid, @NonNull TextView tvTip,
      @NonNull VerificationCodeView vCodeView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.tvDesc = tvDesc;
    this.tvInvalid = tvInvalid;
    this.tvTip = tvTip;
    this.vCodeView = vCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is always false in the inflate call; when attachToParent is true the root is
   * added by hand, so parent must then be non-null.
   */
  @NonNull
  public static UlpFragmentMfaEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_mfa_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; any other root type fails the cast after every lookup has
   * passed.
   */
  @NonNull
  public static UlpFragmentMfaEnterBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInvalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vCodeView;
      VerificationCodeView vCodeView = ViewBindings.findChildViewById(rootView, id);
      if (vCodeView == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups broke out of the block.
      return new UlpFragmentMfaEnterBinding((ConstraintLayout) rootView, ivBack, progressBar,
          toolbarLayout, tvDesc, tvInvalid, tvTip, vCodeView);
    }
    // The numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates uncaught to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
