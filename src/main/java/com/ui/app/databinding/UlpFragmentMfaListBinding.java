/*
 * Wraps the views of the ulp_fragment_mfa_list layout in typed fields so callers reach the list
 * container and its two buttons without repeated lookups. inflate builds the view tree and hands
 * it to bind. bind resolves each required child by id in a fixed order and either returns a filled
 * binding or throws naming the first id it could not find.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpFragmentMfaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // Passing false lets parent supply layout params without attaching the view; attaching happens
    // on the next line, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ulp_fragment_mfa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentMfaListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break out of the labelled block, the
    // throw below reports exactly the id that failed.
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

      id = R.id.mfa_use_recovery;
      Button mfaUseRecovery = ViewBindings.findChildViewById(rootView, id);
      if (mfaUseRecovery == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new UlpFragmentMfaListBinding((LinearLayout) rootView, mfaAuthenticatorsList,
          mfaLostAccess, mfaUseRecovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
