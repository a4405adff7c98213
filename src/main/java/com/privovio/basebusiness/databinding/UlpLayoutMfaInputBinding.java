/*
 * Binds an already inflated layout rooted in a ConstraintLayout and exposes sixteen children. They
 * are two code character text views, six token character text views, two EditText inputs, two
 * LinearLayouts, a Barrier, a resend button, a resend message and an error text. bind checks them
 * in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first absent id. The fields are public and final, so callers
 * read the views directly but cannot replace them.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpLayoutMfaInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeCharFirst;

  @NonNull
  public final TextView codeCharSecond;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is found and required like any widget
   * even though it is a layout helper.
   */
  @NonNull
  public final Barrier mfaCharactersGroups;

  @NonNull
  public final LinearLayout mfaCodeCharacters;

  @NonNull
  public final EditText mfaCodeInput;

  @NonNull
  public final Button mfaResendButton;

  @NonNull
  public final TextView mfaResendMessage;

  @NonNull
  public final LinearLayout mfaTokenCharacters;

  @NonNull
  public final EditText mfaTokenInput;

  /**
   * The six token character fields come from ids token_char_1 through token_char_6. The field
   * names drop the underscores, so the layout must be searched by the underscored names.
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

  /**
   * Backed by R.id.token_error, so its field and id are spelled differently, as with the token
   * character fields.
   */
  @NonNull
  public final TextView tokenError;

  /**
   * Private, so instances come only from bind, which guarantees all sixteen children are non-null.
   * Parameters follow the lookup order.
   */
  private UlpLayoutMfaInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeCharFirst, @NonNull TextView codeCharSecond,
      @NonNull Barrier mfaCharactersGroups, @NonNull LinearLayout mfaCodeCharacters,
      @NonNull EditText mfaCodeInput, @NonNull Button mfaResendButton,
      @NonNull TextView mfaResendMessage, @NonNull LinearLayout mfaTokenCharacters,
      @NonNull EditText mfaTokenInput, @NonNull TextView tokenChar1, @NonNull TextView tokenChar2,
      @NonNull TextView tokenChar3, @NonNull TextView tokenChar4, @NonNull TextView tokenChar5,
      @NonNull TextView tokenChar6, @NonNull TextView tokenError) {
    this.rootView = rootView;
    this.codeCharFirst = codeCharFirst;
    this.codeCharSecond = codeCharSecond;
    this.mfaCharactersGroups = mfaCharactersGroups;
    this.mfaCodeCharacters = mfaCodeCharacters;
    this.mfaCodeInput = mfaCodeInput;
    this.mfaResendButton = mfaResendButton;
    this.mfaResendMessage = mfaResendMessage;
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

  @NonNull
  public static UlpLayoutMfaInputBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing child view.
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

      // Found like the other children; a layout without this barrier fails binding even though
      // nothing in it draws on screen.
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

      id = R.id.mfaResendButton;
      Button mfaResendButton = ViewBindings.findChildViewById(rootView, id);
      if (mfaResendButton == null) {
        break missingId;
      }

      id = R.id.mfaResendMessage;
      TextView mfaResendMessage = ViewBindings.findChildViewById(rootView, id);
      if (mfaResendMessage == null) {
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

      // From here on the resource ids use underscores, and that is the spelling that appears in
      // the error message. An absent first token view gives a message ending in id/token_char_1,
      // not tokenChar1.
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

      // The root cast happens only after all sixteen lookups succeed, and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new UlpLayoutMfaInputBinding((ConstraintLayout) rootView, codeCharFirst, codeCharSecond,
          mfaCharactersGroups, mfaCodeCharacters, mfaCodeInput, mfaResendButton, mfaResendMessage,
          mfaTokenCharacters, mfaTokenInput, tokenChar1, tokenChar2, tokenChar3, tokenChar4,
          tokenChar5, tokenChar6, tokenError);
    }
    // With several views absent, the earliest in lookup order wins. If token_char_3 and
    // token_error are both missing, the block is left at token_char_3 and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
