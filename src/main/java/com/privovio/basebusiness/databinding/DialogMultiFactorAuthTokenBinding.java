/*
 * Wraps the dialog_multi_factor_auth_token layout, whose root must be a FrameLayout. inflate
 * builds the tree, optionally attaches it to a parent, and passes the root to bind. bind then
 * resolves thirteen required children by ID in declaration order and stores them in final fields.
 * Lookups stop at the first missing view and throw a NullPointerException carrying its resource
 * name, so any binding that is returned has all thirteen fields set. Only the three-argument
 * inflate is offered here, so callers must always state the parent and whether to attach.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class DialogMultiFactorAuthTokenBinding implements ViewBinding {
  /**
   * Top-level FrameLayout of the layout; reachable only through getRoot, not as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so if it is absent the error names it before any other lookup is
   * tried.
   */
  @NonNull
  public final FrameLayout closeMultiFactorLayout;

  @NonNull
  public final ProgressBar multiFactorAuthProgress;

  /**
   * Title and description are separate TextViews, each with its own lookup and null check in bind.
   */
  @NonNull
  public final TextView multiFactorAuthTitle;

  @NonNull
  public final TextView multiFactorAuthTitleDescription;

  /**
   * Bound only by ID: bind checks that a LinearLayout with this ID exists somewhere under the
   * root, not that the tokenChar views are its children.
   */
  @NonNull
  public final LinearLayout multiFactorCharacters;

  /**
   * The only editable widget bound here; the six tokenChar views are plain TextViews.
   */
  @NonNull
  public final EditText multiFactorInput;

  /**
   * First of six per-character TextViews, which bind resolves from token_char_1 through
   * token_char_6 in that order.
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
   * Looked up last, so a layout that lacks only this view passes all twelve earlier checks before
   * bind fails.
   */
  @NonNull
  public final TextView tokenError;

  private DialogMultiFactorAuthTokenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout closeMultiFactorLayout, @NonNull ProgressBar multiFactorAuthProgress,
      @NonNull TextView multiFactorAuthTitle, @NonNull TextView multiFactorAuthTitleDescription,
      @NonNull LinearLayout multiFactorCharacters, @NonNull EditText multiFactorInput,
      @NonNull TextView tokenChar1, @NonNull TextView tokenChar2, @NonNull TextView tokenChar3,
      @NonNull TextView tokenChar4, @NonNull TextView tokenChar5, @NonNull TextView tokenChar6,
      @NonNull TextView tokenError) {
    this.rootView = rootView;
    this.closeMultiFactorLayout = closeMultiFactorLayout;
    this.multiFactorAuthProgress = multiFactorAuthProgress;
    this.multiFactorAuthTitle = multiFactorAuthTitle;
    this.multiFactorAuthTitleDescription = multiFactorAuthTitleDescription;
    this.multiFactorCharacters = multiFactorCharacters;
    this.multiFactorInput = multiFactorInput;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiFactorAuthTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // While attachToRoot is false the parent only supplies layout params for the root. When
    // attachToParent is true, addView does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R$layout.dialog_multi_factor_auth_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiFactorAuthTokenBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a break leaves the labeled block with id still set
    // to the view that was missing.
    int id;
    missingId: {
      id = R$id.close_multi_factor_layout;
      FrameLayout closeMultiFactorLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeMultiFactorLayout == null) {
        break missingId;
      }

      id = R$id.multi_factor_auth_progress;
      ProgressBar multiFactorAuthProgress = ViewBindings.findChildViewById(rootView, id);
      if (multiFactorAuthProgress == null) {
        break missingId;
      }

      id = R$id.multi_factor_auth_title;
      TextView multiFactorAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiFactorAuthTitle == null) {
        break missingId;
      }

      id = R$id.multi_factor_auth_title_description;
      TextView multiFactorAuthTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (multiFactorAuthTitleDescription == null) {
        break missingId;
      }

      id = R$id.multi_factor_characters;
      LinearLayout multiFactorCharacters = ViewBindings.findChildViewById(rootView, id);
      if (multiFactorCharacters == null) {
        break missingId;
      }

      id = R$id.multi_factor_input;
      EditText multiFactorInput = ViewBindings.findChildViewById(rootView, id);
      if (multiFactorInput == null) {
        break missingId;
      }

      id = R$id.token_char_1;
      TextView tokenChar1 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar1 == null) {
        break missingId;
      }

      id = R$id.token_char_2;
      TextView tokenChar2 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar2 == null) {
        break missingId;
      }

      id = R$id.token_char_3;
      TextView tokenChar3 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar3 == null) {
        break missingId;
      }

      id = R$id.token_char_4;
      TextView tokenChar4 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar4 == null) {
        break missingId;
      }

      id = R$id.token_char_5;
      TextView tokenChar5 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar5 == null) {
        break missingId;
      }

      id = R$id.token_char_6;
      TextView tokenChar6 = ViewBindings.findChildViewById(rootView, id);
      if (tokenChar6 == null) {
        break missingId;
      }

      id = R$id.token_error;
      TextView tokenError = ViewBindings.findChildViewById(rootView, id);
      if (tokenError == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires a FrameLayout
      // root, and any other root class gives ClassCastException rather than the missing-view
      // error.
      return new DialogMultiFactorAuthTokenBinding((FrameLayout) rootView, closeMultiFactorLayout,
          multiFactorAuthProgress, multiFactorAuthTitle, multiFactorAuthTitleDescription,
          multiFactorCharacters, multiFactorInput, tokenChar1, tokenChar2, tokenChar3, tokenChar4,
          tokenChar5, tokenChar6, tokenError);
    }
    // Worked case: with token_char_4 absent, the first six lookups succeed and the seventh breaks,
    // so id is R$id.token_char_4 here and the message ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
