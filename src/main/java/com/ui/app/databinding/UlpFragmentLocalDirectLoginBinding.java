/*
 * Binds a local direct login form: a ConstraintLayout root with four TextInputEditText fields,
 * four TextInputLayout wrappers, a toolbar section and three text views. inflate creates the view
 * from its layout and passes it to bind, which resolves all twelve children by ID in declaration
 * order. Only when every lookup succeeds is the root cast and the binding built, so no field of a
 * returned binding is null. Otherwise the first ID not found is reported in a
 * NullPointerException.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ui.access.app.R;

public final class UlpFragmentLocalDirectLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text fields and their TextInputLayout wrappers are separate fields, each found by its
   * own ID; the binding does not link an edit text to its wrapper.
   */
  @NonNull
  public final TextInputEditText etControllerName;

  @NonNull
  public final TextInputEditText etIpAddress;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final TextInputEditText etUserPsw;

  @NonNull
  public final TextInputLayout ipAddressLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvController;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextInputLayout userNameLayout;

  @NonNull
  public final TextInputLayout userPswLayout;

  private UlpFragmentLocalDirectLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etControllerName, @NonNull TextInputEditText etIpAddress,
      @NonNull TextInputEditText etUserName, @NonNull TextInputEditText etUserPsw,
      @NonNull TextInputLayout ipAddressLayout, @NonNull TextInputLayout nameLayout,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvController, @NonNull TextView tvLogin,
      @NonNull TextInputLayout userNameLayout, @NonNull TextInputLayout userPswLayout) {
    this.rootView = rootView;
    this.etControllerName = etControllerName;
    this.etIpAddress = etIpAddress;
    this.etUserName = etUserName;
    this.etUserPsw = etUserPsw;
    this.ipAddressLayout = ipAddressLayout;
    this.nameLayout = nameLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvCancel = tvCancel;
    this.tvController = tvController;
    this.tvLogin = tvLogin;
    this.userNameLayout = userNameLayout;
    this.userPswLayout = userPswLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentLocalDirectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the root's layout params;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.ulp_fragment_local_direct_login, parent, false);
    // Passing true for attachToParent requires a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentLocalDirectLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the first child not
    // found.
    int id;
    missingId: {
      id = R.id.etControllerName;
      TextInputEditText etControllerName = ViewBindings.findChildViewById(rootView, id);
      if (etControllerName == null) {
        break missingId;
      }

      id = R.id.etIpAddress;
      TextInputEditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etUserPsw;
      TextInputEditText etUserPsw = ViewBindings.findChildViewById(rootView, id);
      if (etUserPsw == null) {
        break missingId;
      }

      // Lookups run through the edit texts first and then the wrappers, so if etUserPsw and
      // ipAddressLayout were both absent, the message would name etUserPsw.
      id = R.id.ipAddressLayout;
      TextInputLayout ipAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvController;
      TextView tvController = ViewBindings.findChildViewById(rootView, id);
      if (tvController == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userPswLayout;
      TextInputLayout userPswLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPswLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have passed; the root cast here fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new UlpFragmentLocalDirectLoginBinding((ConstraintLayout) rootView, etControllerName,
          etIpAddress, etUserName, etUserPsw, ipAddressLayout, nameLayout, toolbarLayout, tvCancel,
          tvController, tvLogin, userNameLayout, userPswLayout);
    }
    // Runs only after a break, turning the int left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
