/*
 * Builds and binds a PIN code dialog layout whose root is a CoordinatorLayout. It holds the PIN
 * edit field and its input layout, a copy icon, an action bar RelativeLayout and four text views.
 * inflate creates the tree from R$layout.identification_pin_code_dialog, optionally attaches it to
 * a parent, and hands the root to bind. bind looks up the eight children by id in order and either
 * returns the filled binding or throws a NullPointerException naming the first absent id.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.privovio.basebusiness.ui.widget.FixedTextInputLayout;
import com.privovio.identification.R$id;
import com.privovio.identification.R$layout;

public final class IdentificationPinCodeDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final FixedTextInputLayout inputPinLayout;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final TextView tvAutoGenerate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvSave;

  /**
   * Private: arguments come only from bind, which has already checked each one for null.
   */
  private IdentificationPinCodeDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText etPin, @NonNull FixedTextInputLayout inputPinLayout,
      @NonNull ImageView ivCopy, @NonNull RelativeLayout layoutActionBar,
      @NonNull TextView tvAutoGenerate, @NonNull TextView tvCancel, @NonNull TextView tvPin,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etPin = etPin;
    this.inputPinLayout = inputPinLayout;
    this.ivCopy = ivCopy;
    this.layoutActionBar = layoutActionBar;
    this.tvAutoGenerate = tvAutoGenerate;
    this.tvCancel = tvCancel;
    this.tvPin = tvPin;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls
   * parent.addView on it.
   */
  @NonNull
  public static IdentificationPinCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new CoordinatorLayout rather
    // than parent; passing parent still lets layout params be generated for the root.
    View root = inflater.inflate(R$layout.identification_pin_code_dialog, parent, false);
    // The attach is done by hand so that bind below still receives the inflated root and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationPinCodeDialogBinding bind(@NonNull View rootView) {
    // Holds the id being searched; a break leaves it at the first view that was not found.
    int id;
    missingId: {
      id = R$id.etPin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R$id.inputPinLayout;
      FixedTextInputLayout inputPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPinLayout == null) {
        break missingId;
      }

      id = R$id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R$id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R$id.tvAutoGenerate;
      TextView tvAutoGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoGenerate == null) {
        break missingId;
      }

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R$id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R$id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast of the root to CoordinatorLayout throws ClassCastException if the layout root is
      // of another type, even though all eight children were found.
      return new IdentificationPinCodeDialogBinding((CoordinatorLayout) rootView, etPin,
          inputPinLayout, ivCopy, layoutActionBar, tvAutoGenerate, tvCancel, tvPin, tvSave);
    }
    // For example, with etPin present but inputPinLayout absent, id is R$id.inputPinLayout, the
    // six later lookups are skipped, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
