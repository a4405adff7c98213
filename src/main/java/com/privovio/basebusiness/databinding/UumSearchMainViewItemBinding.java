/*
 * Binds a screen-level layout whose root is a CoordinatorLayout to ten typed child references.
 * These cover a title row, a search row with an EditText and a content container. bind checks each
 * id in turn and constructs the binding only when all ten are found. It throws a
 * NullPointerException naming the first missing id and casts the root only at the end.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UumSearchMainViewItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvTitle;

  private UumSearchMainViewItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout content, @NonNull FrameLayout contentLayout, @NonNull EditText etSearch,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout searchLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvSearchCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the CoordinatorLayout that bind received, typed more narrowly than the View that
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The ten lookups run in the order the fields are declared. If etSearch and tvSearchCancel are
   * both missing, only etSearch is named, because the break skips all later lookups. Nested
   * layouts such as searchLayout, llSearch and etSearch are all searched from the root, since
   * findChildViewById walks the whole subtree below it.
   */
  @NonNull
  public static UumSearchMainViewItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R$id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R$id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R$id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R$id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R$id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R$id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R$id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R$id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R$id.tvSearchCancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a root that is not a
      // CoordinatorLayout raises ClassCastException only for a layout whose ten children all
      // exist.
      return new UumSearchMainViewItemBinding((CoordinatorLayout) rootView, content, contentLayout,
          etSearch, llSearch, searchLayout, titleLayout, tvLeft, tvRight, tvSearchCancel, tvTitle);
    }
    // Only the break paths reach this point, and id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
