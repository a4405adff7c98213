/*
 * Binds the closing action reminder tip layout: two icon-and-text pairs, a title, a constraint
 * Group and an inner ConstraintLayout, all under a ConstraintLayout root. The inflate overloads
 * build the view tree and route it through bind. bind checks seven ids in turn and throws on the
 * first one it cannot find, so the private constructor only ever receives non-null views. Callers
 * get the root from getRoot and reach children through the public final fields.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessClosingActionReminderTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTip1;

  @NonNull
  public final ImageView ivTip2;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references.
   */
  @NonNull
  public final Group tip2Layout;

  /**
   * Looked up by id under the root, so this field is a separate view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTipTitle;

  private AccessClosingActionReminderTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTip1, @NonNull ImageView ivTip2, @NonNull Group tip2Layout,
      @NonNull ConstraintLayout tipLayout, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.tip2Layout = tip2Layout;
    this.tipLayout = tipLayout;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessClosingActionReminderTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessClosingActionReminderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params. The root is attached by
    // addView only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R$layout.access_closing_action_reminder_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessClosingActionReminderTipBinding bind(@NonNull View rootView) {
    int id;
    // With seven lookups, the exception names only the first missing id. For example, if ivTip2
    // and tvTip1 are both absent, the message names ivTip2 and the later lookups are skipped.
    missingId: {
      id = R$id.ivTip1;
      ImageView ivTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R$id.ivTip2;
      ImageView ivTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R$id.tip2Layout;
      Group tip2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tip2Layout == null) {
        break missingId;
      }

      id = R$id.tipLayout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R$id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R$id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R$id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new AccessClosingActionReminderTipBinding((ConstraintLayout) rootView, ivTip1, ivTip2,
          tip2Layout, tipLayout, tvTip1, tvTip2, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
