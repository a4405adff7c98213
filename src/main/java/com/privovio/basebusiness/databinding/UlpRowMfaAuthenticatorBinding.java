/*
 * Binds a ConstraintLayout row showing an icon, a title and a subtitle. It can inflate the row
 * through inflate or wrap a view found elsewhere through bind, and UlpLayoutMfaActionsBinding uses
 * bind on the child it finds under its mfaActionsVerify id. The root itself doubles as the
 * container field. The three inner views are required, so a missing one ends binding with a
 * NullPointerException naming it.
 */
package com.privovio.basebusiness.databinding;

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

import com.privovio.basebusiness.R;

public final class UlpRowMfaAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as the root, because bind takes it from the root rather than from a
   * lookup.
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
      @NonNull ConstraintLayout mfaAuthenticatorContainer, @NonNull ImageView mfaAuthenticatorIcon,
      @NonNull TextView mfaAuthenticatorSubtitle, @NonNull TextView mfaAuthenticatorTitle) {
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
    // Never attaches during inflation, so the parent only supplies layout parameters. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.ulp_row_mfa_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpRowMfaAuthenticatorBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked. id is still unassigned here, which Java's definite-assignment
      // rule accepts because every break follows an assignment to id.
      ConstraintLayout mfaAuthenticatorContainer = (ConstraintLayout) rootView;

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

      // The root is passed twice, as the private root and as mfaAuthenticatorContainer.
      return new UlpRowMfaAuthenticatorBinding((ConstraintLayout) rootView, mfaAuthenticatorContainer,
          mfaAuthenticatorIcon, mfaAuthenticatorSubtitle, mfaAuthenticatorTitle);
    }
    // For example, an absent title view gives a message ending in id/mfaAuthenticatorTitle. When
    // nested inside UlpLayoutMfaActionsBinding, this exception surfaces from that class's bind
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
