/*
 * Binds a LinearLayout that holds three buttons and an embedded authenticator row. The row is
 * wrapped in its own UlpRowMfaAuthenticatorBinding rather than exposed as a bare view. Only bind
 * exists, so the caller supplies an already inflated view, and the first missing id is reported
 * through NullPointerException.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpLayoutMfaActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UlpRowMfaAuthenticatorBinding mfaActionsVerify;

  @NonNull
  public final Button mfaEnterManually;

  @NonNull
  public final Button mfaResendCode;

  @NonNull
  public final Button mfaUseAnother;

  private UlpLayoutMfaActionsBinding(@NonNull LinearLayout rootView,
      @NonNull UlpRowMfaAuthenticatorBinding mfaActionsVerify,
      @NonNull Button mfaEnterManually, @NonNull Button mfaResendCode,
      @NonNull Button mfaUseAnother) {
    this.rootView = rootView;
    this.mfaActionsVerify = mfaActionsVerify;
    this.mfaEnterManually = mfaEnterManually;
    this.mfaResendCode = mfaResendCode;
    this.mfaUseAnother = mfaUseAnother;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UlpLayoutMfaActionsBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failed lookup can be named after the break.
    int id;
    missingId: {
      id = R.id.mfaActionsVerify;
      View mfaActionsVerify = ViewBindings.findChildViewById(rootView, id);
      if (mfaActionsVerify == null) {
        break missingId;
      }
      // The row binding casts the found view to ConstraintLayout and treats it as its container,
      // so the view with id mfaActionsVerify must be a ConstraintLayout. A missing icon, title or
      // subtitle inside it throws from the nested bind before the buttons are checked.
      UlpRowMfaAuthenticatorBinding binding_mfaActionsVerify = UlpRowMfaAuthenticatorBinding.bind(mfaActionsVerify);

      id = R.id.mfaEnterManually;
      Button mfaEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (mfaEnterManually == null) {
        break missingId;
      }

      id = R.id.mfaResendCode;
      Button mfaResendCode = ViewBindings.findChildViewById(rootView, id);
      if (mfaResendCode == null) {
        break missingId;
      }

      id = R.id.mfaUseAnother;
      Button mfaUseAnother = ViewBindings.findChildViewById(rootView, id);
      if (mfaUseAnother == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new UlpLayoutMfaActionsBinding((LinearLayout) rootView, binding_mfaActionsVerify,
          mfaEnterManually, mfaResendCode, mfaUseAnother);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
