/*
 * Binds a LinearLayout-rooted list layout holding a LinearLayout container and two buttons.
 * inflate passes the new root to bind, which looks up mfaAuthenticatorsList, mfaLostAccess and the
 * recovery button in that order. It throws a NullPointerException naming the first one missing.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpFragmentMfaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain LinearLayout container, so it exposes no adapter.
   */
  @NonNull
  public final LinearLayout mfaAuthenticatorsList;

  @NonNull
  public final Button mfaLostAccess;

  @NonNull
  public final Button mfaUseRecovery;

  private UlpFragmentMfaListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mfaAuthenticatorsList, @NonNull Button mfaLostAccess,
      @NonNull Button mfaUseRecovery) {
    this.rootView = rootView;
    this.mfaAuthenticatorsList = mfaAuthenticatorsList;
    this.mfaLostAccess = mfaLostAccess;
    this.mfaUseRecovery = mfaUseRecovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentMfaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand, so the binding always wraps the inflated
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ulp_fragment_mfa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentMfaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mfaAuthenticatorsList;
      LinearLayout mfaAuthenticatorsList = ViewBindings.findChildViewById(rootView, id);
      if (mfaAuthenticatorsList == null) {
        break missingId;
      }

      id = R.id.mfaLostAccess;
      Button mfaLostAccess = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccess == null) {
        break missingId;
      }

      // This lookup uses the snake_case resource id mfa_use_recovery while the field is camelCase
      // mfaUseRecovery. A missing-view message therefore names mfa_use_recovery, and the layout
      // must keep that id for bind to succeed.
      id = R.id.mfa_use_recovery;
      Button mfaUseRecovery = ViewBindings.findChildViewById(rootView, id);
      if (mfaUseRecovery == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all three children are found.
      return new UlpFragmentMfaListBinding((LinearLayout) rootView, mfaAuthenticatorsList,
          mfaLostAccess, mfaUseRecovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
