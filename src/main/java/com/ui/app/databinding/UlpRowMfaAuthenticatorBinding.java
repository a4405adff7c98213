/*
 * Binds one authenticator row: a ConstraintLayout with an icon, a title and a subtitle. inflate
 * creates a standalone row from ulp_row_mfa_authenticator, and UlpLayoutMfaActionsBinding calls
 * bind for its embedded mfaActionsVerify row. Unlike the other children, the container is not
 * looked up but taken from the root, so mfaAuthenticatorContainer and getRoot() return the same
 * object.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpRowMfaAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; changes made through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout mfaAuthenticatorContainer;

  @NonNull
  public final ImageView mfaAuthenticatorIcon;

  @NonNull
  public final TextView mfaAuthenticatorSubtitle;

  @NonNull
  public final TextView mfaAuthenticatorTitle;

  private UlpRowMfaAuthenticatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mfaAuthenticatorContainer,
      @NonNull ImageView mfaAuthenticatorIcon, @NonNull TextView mfaAuthenticatorSubtitle,
      @NonNull TextView mfaAuthenticatorTitle) {
    this.rootView = rootView;
    this.mfaAuthenticatorContainer = mfaAuthenticatorContainer;
    this.mfaAuthenticatorIcon = mfaAuthenticatorIcon;
    this.mfaAuthenticatorSubtitle = mfaAuthenticatorSubtitle;
    this.mfaAuthenticatorTitle = mfaAuthenticatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpRowMfaAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ulp_row_mfa_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpRowMfaAuthenticatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container.
      ConstraintLayout mfaAuthenticatorContainer = (ConstraintLayout) rootView;

      // findChildViewById looks only below rootView, so the root cannot be found by its own id.
      // The container comes from the cast above, needs no null check, and fails with
      // ClassCastException for a non-ConstraintLayout root before any id is set.
      id = R.id.mfaAuthenticatorIcon;
      ImageView mfaAuthenticatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (mfaAuthenticatorIcon == null) {
        break missingId;
      }

      id = R.id.mfaAuthenticatorSubtitle;
      TextView mfaAuthenticatorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaAuthenticatorSubtitle == null) {
        break missingId;
      }

      id = R.id.mfaAuthenticatorTitle;
      TextView mfaAuthenticatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaAuthenticatorTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the container, which keeps the two
      // fields identical.
      return new UlpRowMfaAuthenticatorBinding((ConstraintLayout) rootView,
          mfaAuthenticatorContainer, mfaAuthenticatorIcon, mfaAuthenticatorSubtitle,
          mfaAuthenticatorTitle);
    }
    // Reached only through a break, so id always names one of the three looked-up children and
    // never the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
