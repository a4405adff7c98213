/*
 * Holds typed references to the views of a FrameLayout-rooted list item, with the same field set
 * and lookup order as the group-list item binding. bind looks up each required child by ID beneath
 * the given root and calls the private constructor only if all of them exist. The constructor
 * stores the views in public final fields, and getRoot returns the root bind received. The first
 * view that cannot be found makes bind throw with that view's resource name.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.ui.widget.LevelView;
import com.privovio.user.R;

/**
 * Each binding is tied to one inflated view tree; its public final fields cannot be pointed at
 * other views, so a new tree needs a new bind call.
 */
public final class ItemCommoInOuterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Flow descFlow;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivExtIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStatue;

  @NonNull
  public final LinearLayout layoutDescPre;

  @NonNull
  public final LinearLayout layoutDescSuf;

  @NonNull
  public final LinearLayout layoutNameExt;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LevelView lvLevel;

  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleIcon;

  /**
   * Private, so instances exist only through bind and never with an unresolved view.
   */
  private ItemCommoInOuterListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull ConstraintLayout clContent,
      @NonNull Flow descFlow, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull ImageView ivExtIcon, @NonNull ImageView ivIcon, @NonNull ImageView ivStatue,
      @NonNull LinearLayout layoutDescPre, @NonNull LinearLayout layoutDescSuf,
      @NonNull LinearLayout layoutNameExt, @NonNull LinearLayout llEnd, @NonNull LevelView lvLevel,
      @NonNull Flow titleFlow, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTitleIcon) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clContent = clContent;
    this.descFlow = descFlow;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivExtIcon = ivExtIcon;
    this.ivIcon = ivIcon;
    this.ivStatue = ivStatue;
    this.layoutDescPre = layoutDescPre;
    this.layoutDescSuf = layoutDescSuf;
    this.layoutNameExt = layoutNameExt;
    this.llEnd = llEnd;
    this.lvLevel = lvLevel;
    this.titleFlow = titleFlow;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitleIcon = tvTitleIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommoInOuterListBinding bind(@NonNull View rootView) {
    // Keeps the most recent lookup ID visible after the labeled block, where the error message
    // reads it.
    int id;
    // Breaking out of this block skips the return; e.g. a missing llEnd leaves id at R.id.llEnd
    // and stops before lvLevel, titleFlow and the text views are looked up.
    missingId: {
      id = R.id.cbCheck;
      // Only descendants of the root are searched, null means no match, and a view of the wrong
      // class with this ID throws ClassCastException at this assignment.
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.descFlow;
      Flow descFlow = ViewBindings.findChildViewById(rootView, id);
      if (descFlow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivExtIcon;
      ImageView ivExtIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExtIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStatue;
      ImageView ivStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivStatue == null) {
        break missingId;
      }

      id = R.id.layoutDescPre;
      LinearLayout layoutDescPre = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescPre == null) {
        break missingId;
      }

      id = R.id.layoutDescSuf;
      LinearLayout layoutDescSuf = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescSuf == null) {
        break missingId;
      }

      id = R.id.layoutNameExt;
      LinearLayout layoutNameExt = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameExt == null) {
        break missingId;
      }

      id = R.id.llEnd;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.lvLevel;
      LevelView lvLevel = ViewBindings.findChildViewById(rootView, id);
      if (lvLevel == null) {
        break missingId;
      }

      id = R.id.titleFlow;
      Flow titleFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleFlow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitleIcon;
      TextView tvTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ItemCommoInOuterListBinding((FrameLayout) rootView, cbCheck, clContent, descFlow,
          divider, ivArrow, ivExtIcon, ivIcon, ivStatue, layoutDescPre, layoutDescSuf,
          layoutNameExt, llEnd, lvLevel, titleFlow, tvDesc, tvName, tvTitleIcon);
    }
    // Maps the failed ID to its package:type/entry name, so the exception identifies which layout
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
