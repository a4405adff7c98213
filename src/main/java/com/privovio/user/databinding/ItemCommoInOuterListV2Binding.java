/*
 * Holds typed references to the views of one list-item layout whose root is a FrameLayout, so
 * callers reach each child through a field instead of looking it up. The static bind method is the
 * only way in: it takes a view the caller has already inflated, looks up eighteen ids under it,
 * and passes the results with the root to the private constructor. The first id in its lookup
 * order that is absent stops the search and is reported in a NullPointerException that names the
 * resource.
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

public final class ItemCommoInOuterListV2Binding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot exposes it with that narrower type in place of
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from the lookups in bind, so
   * none of them is null on an instance.
   */
  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * descFlow and titleFlow are ConstraintLayout Flow helper views, looked up by id the same way as
   * the ordinary children.
   */
  @NonNull
  public final Flow descFlow;

  /**
   * Bound as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheckV2;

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
   * Private so that bind is its only caller; it receives the views in the order bind finds them
   * and only stores them.
   */
  private ItemCommoInOuterListV2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull ConstraintLayout clContent,
      @NonNull Flow descFlow, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCheckV2, @NonNull ImageView ivExtIcon, @NonNull ImageView ivIcon,
      @NonNull ImageView ivStatue, @NonNull LinearLayout layoutDescPre,
      @NonNull LinearLayout layoutDescSuf, @NonNull LinearLayout layoutNameExt,
      @NonNull LinearLayout llEnd, @NonNull LevelView lvLevel, @NonNull Flow titleFlow,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTitleIcon) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clContent = clContent;
    this.descFlow = descFlow;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivCheckV2 = ivCheckV2;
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

  /**
   * Satisfies ViewBinding; the covariant FrameLayout return lets callers work with the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated item root: it is cast to FrameLayout at the end, so another root
   * type fails with ClassCastException, and only after every id has been found.
   */
  @NonNull
  public static ItemCommoInOuterListV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, so the code after
    // the block runs only when some view is absent.
    missingId: {
      // Assigning id before each lookup is what lets the throw below name the view; e.g. if
      // cbCheck is found but clContent is not, id still equals R.id.clContent when control leaves
      // the block.
      id = R.id.cbCheck;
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

      id = R.id.ivCheckV2;
      ImageView ivCheckV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckV2 == null) {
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

      // Reached only after all eighteen lookups returned non-null, which is why the constructor
      // can take every argument as @NonNull.
      return new ItemCommoInOuterListV2Binding((FrameLayout) rootView, cbCheck, clContent,
          descFlow, divider, ivArrow, ivCheckV2, ivExtIcon, ivIcon, ivStatue, layoutDescPre,
          layoutDescSuf, layoutNameExt, llEnd, lvLevel, titleFlow, tvDesc, tvName, tvTitleIcon);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time instead of as a null field
    // found later when the item is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
