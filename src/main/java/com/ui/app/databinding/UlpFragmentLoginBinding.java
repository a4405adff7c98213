/*
 * Gives a login screen typed, non-null references to the twenty-two named views of the
 * ulp_fragment_login layout, plus its ConstraintLayout root. inflate builds the tree from that
 * layout, optionally adds it to a parent, and then calls bind. bind finds each required child by
 * id in a fixed order and stops at the first absent one. Otherwise it passes all of them to the
 * private constructor, which keeps them in final fields. The root is a ConstraintLayout, so the
 * ScrollView is only one child among the bound views rather than the top of the tree.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpFragmentLoginBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final CardView credentialsLayout;

  /**
   * Typed only as View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * A plain ConstraintLayout here, not a TextInputLayout as in UlpFragmentLocalLoginBinding. The
   * same holds for passwordLayout, so the two login bindings do not share field types despite
   * shared names.
   */
  @NonNull
  public final ConstraintLayout emailLayout;

  /**
   * AppCompatEditText, whereas the local login binding uses TextInputEditText for its etMail and
   * etPassword.
   */
  @NonNull
  public final AppCompatEditText etMail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ConstraintLayout logoLayout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  /**
   * A ScrollView found below the root, distinct from rootView, which bind requires to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final ProgressBar signInProgress;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Called only from bind once every lookup has returned a view, so no stored field is null; the
   * parameter order must match that call exactly.
   */
  private UlpFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull CardView credentialsLayout,
      @NonNull View divider, @NonNull ConstraintLayout emailLayout,
      @NonNull AppCompatEditText etMail, @NonNull AppCompatEditText etPassword,
      @NonNull ImageView ivLabel, @NonNull ImageView ivLogo, @NonNull ImageView ivToggle,
      @NonNull ConstraintLayout loginLayout, @NonNull ConstraintLayout logoLayout,
      @NonNull ConstraintLayout passwordLayout, @NonNull ScrollView scrollLayout,
      @NonNull ProgressBar signInProgress, @NonNull TextView tvCreate, @NonNull TextView tvEmail,
      @NonNull TextView tvError, @NonNull TextView tvExport, @NonNull TextView tvForgot,
      @NonNull TextView tvLocal, @NonNull TextView tvPassword, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.credentialsLayout = credentialsLayout;
    this.divider = divider;
    this.emailLayout = emailLayout;
    this.etMail = etMail;
    this.etPassword = etPassword;
    this.ivLabel = ivLabel;
    this.ivLogo = ivLogo;
    this.ivToggle = ivToggle;
    this.loginLayout = loginLayout;
    this.logoLayout = logoLayout;
    this.passwordLayout = passwordLayout;
    this.scrollLayout = scrollLayout;
    this.signInProgress = signInProgress;
    this.tvCreate = tvCreate;
    this.tvEmail = tvEmail;
    this.tvError = tvError;
    this.tvExport = tvExport;
    this.tvForgot = tvForgot;
    this.tvLocal = tvLocal;
    this.tvPassword = tvPassword;
    this.tvSignIn = tvSignIn;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation always passes attachToRoot false; a non-null parent then only provides layout
   * parameters for the root.
   */
  @NonNull
  public static UlpFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_login, parent, false);
    // The attach is done here instead of by the inflater, so a true flag with a null parent fails
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty-two children in declaration order, from buttonsLayout to tvSignIn, so when
   * several are absent the error names the earliest in that order.
   */
  @NonNull
  public static UlpFragmentLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.buttonsLayout;
      // Each lookup's result is checked against the declared type on assignment; a view of the
      // wrong class with this id throws ClassCastException instead of leaving the block.
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.credentialsLayout;
      CardView credentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.etMail;
      AppCompatEditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      ConstraintLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.signInProgress;
      ProgressBar signInProgress = ViewBindings.findChildViewById(rootView, id);
      if (signInProgress == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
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

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // The cast requires the bound tree's own root to be a ConstraintLayout.
      return new UlpFragmentLoginBinding((ConstraintLayout) rootView, buttonsLayout,
          credentialsLayout, divider, emailLayout, etMail, etPassword, ivLabel, ivLogo, ivToggle,
          loginLayout, logoLayout, passwordLayout, scrollLayout, signInProgress, tvCreate, tvEmail,
          tvError, tvExport, tvForgot, tvLocal, tvPassword, tvSignIn);
    }
    // Resources.getResourceName yields the full package:type/entry name, so the message shows
    // which id was missing rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here is caught; the exception propagates to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
