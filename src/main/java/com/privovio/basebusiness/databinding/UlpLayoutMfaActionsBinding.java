/*
 * Binds an already inflated LinearLayout holding an included authenticator row and three buttons.
 * bind first finds the row's view under R.id.mfaActionsVerify and passes it to
 * UlpRowMfaAuthenticatorBinding.bind, which runs its own child checks. It then looks up the three
 * buttons. Any absent view stops binding with a NullPointerException naming its id.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpLayoutMfaActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view. Its root is the child found under
   * R.id.mfaActionsVerify, and its own fields reach that row's icon, title and subtitle.
   */
  @NonNull
  public final UlpRowMfaAuthenticatorBinding mfaActionsVerify;

  @NonNull
  public final Button mfaEnterManually;

  @NonNull
  public final Button mfaResendCode;

  @NonNull
  public final Button mfaUseAnother;

  private UlpLayoutMfaActionsBinding(@NonNull LinearLayout rootView,
      @NonNull UlpRowMfaAuthenticatorBinding mfaActionsVerify, @NonNull Button mfaEnterManually,
      @NonNull Button mfaResendCode, @NonNull Button mfaUseAnother) {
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

  @NonNull
  public static UlpLayoutMfaActionsBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mfaActionsVerify;
      View mfaActionsVerify = ViewBindings.findChildViewById(rootView, id);
      if (mfaActionsVerify == null) {
        break missingId;
      }
      // The nested bind runs before the buttons are checked, so a defect inside the included row
      // throws from the nested class even when a button is also absent. It also requires that
      // child to be a ConstraintLayout.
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

      // Stores the nested binding object, not the raw child view found above.
      return new UlpLayoutMfaActionsBinding((LinearLayout) rootView, binding_mfaActionsVerify,
          mfaEnterManually, mfaResendCode, mfaUseAnother);
    }
    // Only this class's own ids are reported here; failures inside the included row are reported
    // by the nested binding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
