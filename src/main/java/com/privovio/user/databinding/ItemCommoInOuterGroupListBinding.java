/*
 * Holds typed references to the views of a FrameLayout-rooted list item, with the same field
 * names, types and lookup order as the selected-group item binding. bind resolves each required ID
 * against the root's descendants and builds the instance through the private constructor only when
 * every view is present. getRoot returns the root passed to bind, and the public final fields give
 * direct access to the children. A missing view ends bind with an exception that names it.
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
 * Fields are public and final, so callers read views directly and cannot reassign them; each
 * instance is tied to the one view tree it was bound to.
 */
public final class ItemCommoInOuterGroupListBinding implements ViewBinding {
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
   * Private, so only bind can create an instance, and only with every view already resolved.
   */
  private ItemCommoInOuterGroupListBinding(@NonNull FrameLayout rootView,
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
  public static ItemCommoInOuterGroupListBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block, so the exception after it
    // names the view that failed.
    int id;
    // Each null check breaks out of this block; e.g. if ivIcon is missing, id equals R.id.ivIcon
    // and the lookups for ivStatue through tvTitleIcon never run.
    missingId: {
      id = R.id.cbCheck;
      // Searches below the root only and yields null when no descendant has the ID; a view of
      // another class with the ID throws ClassCastException at this assignment.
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

      // Runs only after all seventeen views are found; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ItemCommoInOuterGroupListBinding((FrameLayout) rootView, cbCheck, clContent,
          descFlow, divider, ivArrow, ivExtIcon, ivIcon, ivStatue, layoutDescPre, layoutDescSuf,
          layoutNameExt, llEnd, lvLevel, titleFlow, tvDesc, tvName, tvTitleIcon);
    }
    // Converts the failed numeric ID to its package:type/entry resource name, so the message reads
    // like "Missing required view with ID: " followed by a name ending in id/ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
