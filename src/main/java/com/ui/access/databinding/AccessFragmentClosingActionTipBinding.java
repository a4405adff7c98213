/*
 * Holds typed references to the views of the closing-action tip layout, so callers reach them
 * without repeated lookups. inflate builds the layout from its resource and hands the root to
 * bind. bind looks up twelve child views by id and throws a NullPointerException naming the first
 * id it cannot find. Every public field then refers to a view inside the hierarchy returned by
 * getRoot().
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessFragmentClosingActionTipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), whose return type narrows ViewBinding's View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Both groups are ConstraintLayout helpers: changing a group's visibility changes every view it
   * references, so show or hide those members through the group.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Group onlyReadGroup;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvTitle;

  private AccessFragmentClosingActionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull Group editGroup, @NonNull ImageView ivClose,
      @NonNull Group onlyReadGroup, @NonNull ScrollView scrollLayout,
      @NonNull LinearLayout tipLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvLearnMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.editGroup = editGroup;
    this.ivClose = ivClose;
    this.onlyReadGroup = onlyReadGroup;
    this.scrollLayout = scrollLayout;
    this.tipLayout = tipLayout;
    this.titleLayout = titleLayout;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvLearnMore = tvLearnMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessFragmentClosingActionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the new root rather than the parent.
    // The parent is still passed so the root's layout parameters are resolved against it.
    View root = inflater.inflate(R$layout.access_fragment_closing_action_tip, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessFragmentClosingActionTipBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left early it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R$id.actionLayout;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; each null check turns that into a jump past the return.
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R$id.editGroup;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R$id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R$id.onlyReadGroup;
      Group onlyReadGroup = ViewBindings.findChildViewById(rootView, id);
      if (onlyReadGroup == null) {
        break missingId;
      }

      id = R$id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R$id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R$id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R$id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R$id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R$id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AccessFragmentClosingActionTipBinding((ConstraintLayout) rootView, actionLayout,
          editGroup, ivClose, onlyReadGroup, scrollLayout, tipLayout, titleLayout, tvCancel, tvClose,
          tvConfirm, tvLearnMore, tvTitle);
    }
    // Reached only through a break. For example, if actionLayout and editGroup are found but
    // ivClose is absent, id still holds R$id.ivClose and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
