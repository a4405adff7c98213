/*
 * Binds the ulp_activity_title_tab_multiple_viewpage_layout resource. It has a ConstraintLayout
 * root and seven required children: a bottom LinearLayout, a SearchSimpleLayout, a
 * MultipleStatusView, Tabs, a TextView, a UiToolbarView and a DisableTouchViewPager. The inflate
 * overloads build the tree and delegate to bind. bind checks the children in declaration order and
 * stops at the first absent one. Every field is final and filled once by the private constructor,
 * so a constructed binding always has all seven views.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;

public final class UlpActivityTitleTabMultipleViewpageLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SearchSimpleLayout searchLayout;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final UiToolbarView uiToolbarView;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private UlpActivityTitleTabMultipleViewpageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SearchSimpleLayout searchLayout,
      @NonNull MultipleStatusView statusView, @NonNull Tabs tabs, @NonNull TextView tvRemove,
      @NonNull UiToolbarView uiToolbarView, @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.searchLayout = searchLayout;
    this.statusView = statusView;
    this.tabs = tabs;
    this.tvRemove = tvRemove;
    this.uiToolbarView = uiToolbarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpActivityTitleTabMultipleViewpageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityTitleTabMultipleViewpageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the same result as
    // attaching directly. It still lets a non-null parent shape the layout params. With
    // attachToParent true, the parent cannot be null.
    View root = inflater.inflate(R$layout.ulp_activity_title_tab_multiple_viewpage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityTitleTabMultipleViewpageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run bottomLayout, searchLayout, statusView, tabs, tvRemove, uiToolbarView,
    // viewPager. Each one stops the block on a null result. If both searchLayout and tvRemove are
    // absent, only searchLayout is reported, because the search never reaches tvRemove.
    missingId: {
      id = R$id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R$id.searchLayout;
      SearchSimpleLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R$id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R$id.tabs;
      Tabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R$id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R$id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      id = R$id.viewPager;
      DisableTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This runs only when all seven lookups succeeded. A root that is not a ConstraintLayout
      // raises ClassCastException here instead of the missing-view error.
      return new UlpActivityTitleTabMultipleViewpageLayoutBinding((ConstraintLayout) rootView,
          bottomLayout, searchLayout, statusView, tabs, tvRemove, uiToolbarView, viewPager);
    }
    // id still holds the failed lookup's ID. It is converted to a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
