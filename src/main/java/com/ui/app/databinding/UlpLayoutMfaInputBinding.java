/*
 * Binds a ConstraintLayout-rooted input layout with fourteen child views: two EditText inputs, two
 * LinearLayout rows, a Barrier, two code-character TextViews, six token-character TextViews and an
 * error TextView. bind resolves them in declaration order and stops at the first missing id.
 * Adding a view to the layout needs a new field, constructor parameter, lookup step and
 * constructor argument, all kept in the same order.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpLayoutMfaInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeCharFirst;

  @NonNull
  public final TextView codeCharSecond;

  /**
   * A Barrier is a ConstraintLayout helper view that positions itself at the edge of the views it
   * references; being a View, it is found and bound like any widget.
   */
  @NonNull
  public final Barrier mfaCharactersGroups;

  @NonNull
  public final LinearLayout mfaCodeCharacters;

  @NonNull
  public final EditText mfaCodeInput;

  @NonNull
  public final LinearLayout mfaTokenCharacters;

  @NonNull
  public final EditText mfaTokenInput;

  /**
   * The six token characters are separate fields, not an array, so code that walks them by
   * position has to name each field.
   */
  @NonNull
  public final TextView tokenChar1;

  @NonNull
  public final TextView tokenChar2;

  @NonNull
  public final TextView tokenChar3;

  @NonNull
  public final TextView tokenChar4;

  @NonNull
  public final TextView tokenChar5;

  @NonNull
  public final TextView tokenChar6;

  @NonNull
  public final TextView tokenError;

  private UlpLayoutMfaInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeCharFirst, @NonNull TextView codeCharSecond,
      @NonNull Barrier mfaCharactersGroups, @NonNull LinearLayout mfaCodeCharacters,
      @NonNull EditText mfaCodeInput, @NonNull LinearLayout mfaTokenCharacters,
      @NonNull EditText mfaTokenInput, @NonNull TextView tokenChar1, @NonNull TextView tokenChar2,
      @NonNull TextView tokenChar3, @NonNull TextView tokenChar4, @NonNull TextView tokenChar5,
      @NonNull TextView tokenChar6, @NonNull TextView tokenError) {
    this.rootView = rootView;
    this.codeCharFirst = codeCharFirst;
    this.codeCharSecond = codeCharSecond;
    this.mfaCharactersGroups = mfaCharactersGroups;
    this.mfaCodeCharacters = mfaCodeCharacters;
    this.mfaCodeInput = mfaCodeInput;
    this.mfaTokenCharacters = mfaTokenCharacters;
    this.mfaTokenInput = mfaTokenInput;
    this.tokenChar1 = tokenChar1;
    this.tokenChar2 = tokenChar2;
    this.tokenChar3 = tokenChar3;
    this.tokenChar4 = tokenChar4;
    this.tokenChar5 = tokenChar5;
    this.tokenChar6 = tokenChar6;
    this.tokenError = tokenError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UlpLayoutMfaInputBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.codeCharFirst;
      TextView codeCharFirst = ViewBindings.findChildViewById(rootView, id);
      if (codeCharFirst == null) {
        break missingId;
      }

      id = R.id.codeCharSecond;
      TextView codeCharSecond = ViewBindings.findChildViewById(rootView, id);
      if (codeCharSecond == null) {
        break missingId;
      }

      id = R.id.mfaCharactersGroups;
      Barrier mfaCharactersGroups = ViewBindings.findChildViewById(rootView, id);
      if (mfaCharactersGroups == null) {
        break missingId;
      }

      id = R.id.mfaCodeCharacters;
      LinearLayout mfaCodeCharacters = ViewBindings.findChildViewById(rootView, id);
      if (mfaCodeCharacters == null) {
        break missingId;
      }

      id = R.id.mfaCodeInput;
      EditText mfaCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (mfaCodeInput == null) {
        break missingId;
      }

      id = R.id.mfaTokenCharacters;
      LinearLayout mfaTokenCharacters = ViewBindings.findChildViewById(rootView, id);
      if (mfaTokenCharacters == null) {
        break missingId;
      }

      id = R.id.mfaTokenInput;
      EditText mfaTokenInput = ViewBindings.findChildViewById(rootView, id);
      if (mfaTokenInput == null) {
        break missingId;
      }

      // The resource ids use snake case (token_char_1 to token_char_6, token_error), while the
      // fields use camel case; the mapping exists only in these lookup lines, so renaming an id in
      // the layout requires editing the matching line.
      id = R.id.token_char_1;
      TextView tokenChar1 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar1 == null) {
        break missingId;
      }

      id = R.id.token_char_2;
      TextView tokenChar2 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar2 == null) {
        break missingId;
      }

      id = R.id.token_char_3;
      TextView tokenChar3 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar3 == null) {
        break missingId;
      }

      id = R.id.token_char_4;
      TextView tokenChar4 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar4 == null) {
        break missingId;
      }

      id = R.id.token_char_5;
      TextView tokenChar5 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar5 == null) {
        break missingId;
      }

      id = R.id.token_char_6;
      TextView tokenChar6 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar6 == null) {
        break missingId;
      }

      id = R.id.token_error;
      TextView tokenError = ViewBindings.findChildViewById(rootView, id);
      if (tokenError == null) {
        break missingId;
      }

      // Nine arguments are TextViews and two are EditTexts, so a reordering mistake compiles
      // silently and binds a field to the wrong view; keep the order identical to the constructor
      // parameters.
      return new UlpLayoutMfaInputBinding((ConstraintLayout) rootView, codeCharFirst,
          codeCharSecond, mfaCharactersGroups, mfaCodeCharacters, mfaCodeInput,
          mfaTokenCharacters, mfaTokenInput, tokenChar1, tokenChar2, tokenChar3, tokenChar4,
          tokenChar5, tokenChar6, tokenError);
    }
    // If token_char_4 were absent, the lookups before it succeed, id is left at R.id.token_char_4,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
