/*
 * Gives typed access to the ulp_sheet_mfa_lost_access layout: a description TextView, cancel and
 * create Buttons and a close ImageView, all under a NestedScrollView root. inflate creates the
 * view tree and hands its root to bind. bind resolves each child by ID before the private
 * constructor runs, so a returned binding never holds a null field.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpSheetMfaLostAccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button mfaLostAccessCancel;

  @NonNull
  public final ImageView mfaLostAccessClose;

  @NonNull
  public final Button mfaLostAccessCreate;

  @NonNull
  public final TextView mfaLostAccessDescription;

  private UlpSheetMfaLostAccessBinding(@NonNull NestedScrollView rootView,
      @NonNull Button mfaLostAccessCancel, @NonNull ImageView mfaLostAccessClose,
      @NonNull Button mfaLostAccessCreate, @NonNull TextView mfaLostAccessDescription) {
    this.rootView = rootView;
    this.mfaLostAccessCancel = mfaLostAccessCancel;
    this.mfaLostAccessClose = mfaLostAccessClose;
    this.mfaLostAccessCreate = mfaLostAccessCreate;
    this.mfaLostAccessDescription = mfaLostAccessDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpSheetMfaLostAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated NestedScrollView rather than the
    // parent; the parent only supplies matching layout params.
    View root = inflater.inflate(R.layout.ulp_sheet_mfa_lost_access, parent, false);
    // A null parent together with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpSheetMfaLostAccessBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its ID for the error message.
    int id;
    // The lookups run in declaration order and stop at the first gap; if both mfaLostAccessCreate
    // and mfaLostAccessDescription are missing, only mfaLostAccessCreate is reported.
    missingId: {
      id = R.id.mfaLostAccessCancel;
      Button mfaLostAccessCancel = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessCancel == null) {
        break missingId;
      }

      id = R.id.mfaLostAccessClose;
      ImageView mfaLostAccessClose = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessClose == null) {
        break missingId;
      }

      id = R.id.mfaLostAccessCreate;
      Button mfaLostAccessCreate = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessCreate == null) {
        break missingId;
      }

      id = R.id.mfaLostAccessDescription;
      TextView mfaLostAccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessDescription == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView, otherwise this cast throws ClassCastException.
      return new UlpSheetMfaLostAccessBinding((NestedScrollView) rootView, mfaLostAccessCancel,
          mfaLostAccessClose, mfaLostAccessCreate, mfaLostAccessDescription);
    }
    // The resource name has the form package:id/entry, for example ending in
    // ":id/mfaLostAccessCancel" when the cancel button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
