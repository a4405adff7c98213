/*
 * Wraps an inflated PIN-entry layout whose root is a ConstraintLayout and exposes its child views
 * as typed final fields: four divider views, a LinearLayout container, an EditText, eight
 * single-character TextViews and an error TextView. The static bind method is the only way to
 * build an instance. It looks up each child by id in a fixed order and passes the results to the
 * private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming the resource, so an instance never holds a null field. No inflate
 * method is offered, so callers must inflate the layout themselves and hand its root to bind.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R;

public final class UserLayoutPinInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final LinearLayout pinCharacters;

  @NonNull
  public final EditText pinTokenInput;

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
  public final TextView tokenChar7;

  @NonNull
  public final TextView tokenChar8;

  @NonNull
  public final TextView tokenError;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded;
   * it just stores the references it is given.
   */
  private UserLayoutPinInputBinding(@NonNull ConstraintLayout rootView, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull View divider8,
      @NonNull LinearLayout pinCharacters, @NonNull EditText pinTokenInput,
      @NonNull TextView tokenChar1, @NonNull TextView tokenChar2, @NonNull TextView tokenChar3,
      @NonNull TextView tokenChar4, @NonNull TextView tokenChar5, @NonNull TextView tokenChar6,
      @NonNull TextView tokenChar7, @NonNull TextView tokenChar8, @NonNull TextView tokenError) {
    this.rootView = rootView;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.pinCharacters = pinCharacters;
    this.pinTokenInput = pinTokenInput;
    this.tokenChar1 = tokenChar1;
    this.tokenChar2 = tokenChar2;
    this.tokenChar3 = tokenChar3;
    this.tokenChar4 = tokenChar4;
    this.tokenChar5 = tokenChar5;
    this.tokenChar6 = tokenChar6;
    this.tokenChar7 = tokenChar7;
    this.tokenChar8 = tokenChar8;
    this.tokenError = tokenError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutPinInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // A break jumps past the return to the throw below, with id still holding the id of the view
    // that was not found.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the error names the
      // first one. For example, if token_char_3 and token_error are both missing, the four
      // dividers, pinCharacters, pinTokenInput, token_char_1 and token_char_2 are found, id
      // becomes R.id.token_char_3, and the block is left there without token_error ever being
      // searched.
      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider_7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider_8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.pinCharacters;
      LinearLayout pinCharacters = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacters == null) {
        break missingId;
      }

      id = R.id.pinTokenInput;
      EditText pinTokenInput = ViewBindings.findChildViewById(rootView, id);
      if (pinTokenInput == null) {
        break missingId;
      }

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

      id = R.id.token_char_7;
      TextView tokenChar7 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar7 == null) {
        break missingId;
      }

      id = R.id.token_char_8;
      TextView tokenChar8 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar8 == null) {
        break missingId;
      }

      id = R.id.token_error;
      TextView tokenError = ViewBindings.findChildViewById(rootView, id);
      if (tokenError == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded; the cast throws ClassCastException
      // instead if the root is not a ConstraintLayout.
      return new UserLayoutPinInputBinding((ConstraintLayout) rootView, divider5, divider6, divider7,
          divider8, pinCharacters, pinTokenInput, tokenChar1, tokenChar2, tokenChar3, tokenChar4,
          tokenChar5, tokenChar6, tokenChar7, tokenChar8, tokenError);
    }
    // Turns the numeric id into its resource name through the root's Resources, so the message
    // carries a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
