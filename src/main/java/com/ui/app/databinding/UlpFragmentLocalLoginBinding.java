/*
 * Gives a login screen typed, non-null references to the sixteen named views of the
 * ulp_fragment_local_login layout, plus its ScrollView root. inflate builds the view tree from
 * that layout, optionally adds it to a parent, and passes the result to bind. bind looks up each
 * required child by id in a fixed order. Only if all are present does it hand them to the private
 * constructor, which stores them in final fields. Instances come only from inflate or bind, and a
 * layout lacking any expected id makes bind throw instead of returning a partial binding.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ui.access.app.R;
import com.ui.app.views.SignInButton;

public final class UlpFragmentLocalLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared with the layout's own SignInButton type, so the view carrying this id must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final SignInButton btSignIn;

  @NonNull
  public final ConstraintLayout controllerLayout;

  /**
   * A TextInputLayout here, unlike the ConstraintLayout of the same name in
   * UlpFragmentLoginBinding, so code shared between the two screens cannot treat this field the
   * same way.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText etMail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivController;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvControllerIp;

  @NonNull
  public final TextView tvControllerName;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored reference is non-null;
   * its parameter order must match the call at the end of bind.
   */
  private UlpFragmentLocalLoginBinding(@NonNull ScrollView rootView, @NonNull SignInButton btSignIn,
      @NonNull ConstraintLayout controllerLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText etMail, @NonNull TextInputEditText etPassword,
      @NonNull ImageView ivBack, @NonNull ImageView ivController,
      @NonNull TextInputLayout passwordLayout, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView tvControllerIp, @NonNull TextView tvControllerName,
      @NonNull TextView tvCreate, @NonNull TextView tvDesc, @NonNull TextView tvForgot,
      @NonNull TextView tvLocal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSignIn = btSignIn;
    this.controllerLayout = controllerLayout;
    this.emailLayout = emailLayout;
    this.etMail = etMail;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivController = ivController;
    this.passwordLayout = passwordLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvControllerIp = tvControllerIp;
    this.tvControllerName = tvControllerName;
    this.tvCreate = tvCreate;
    this.tvDesc = tvDesc;
    this.tvForgot = tvForgot;
    this.tvLocal = tvLocal;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ScrollView that bind cast and stored, with the return type narrowed from
   * View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false, so a given parent only supplies layout
   * parameters. The root is then added by hand when attachToParent is true, and in that case
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static UlpFragmentLocalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_local_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentLocalLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // below.
    missingId: {
      id = R.id.btSignIn;
      // The generic result is checked against SignInButton on assignment, so a view of another
      // class with this id throws ClassCastException rather than taking the missing-view path.
      SignInButton btSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btSignIn == null) {
        break missingId;
      }

      id = R.id.controllerLayout;
      ConstraintLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.etMail;
      TextInputEditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivController;
      ImageView ivController = ViewBindings.findChildViewById(rootView, id);
      if (ivController == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvControllerIp;
      TextView tvControllerIp = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerIp == null) {
        break missingId;
      }

      id = R.id.tvControllerName;
      TextView tvControllerName = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerName == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ScrollView, or this cast throws ClassCastException after all
      // sixteen lookups have passed.
      return new UlpFragmentLocalLoginBinding((ScrollView) rootView, btSignIn, controllerLayout,
          emailLayout, etMail, etPassword, ivBack, ivController, passwordLayout, toolbarLayout,
          tvControllerIp, tvControllerName, tvCreate, tvDesc, tvForgot, tvLocal, tvTitle);
    }
    // Turns the numeric id into its full resource name; a missing etPassword, for example, gives a
    // name ending in id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    // Each missing view ends here; nothing is caught, so the exception reaches whoever called bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
