/*
 * Holds typed references to a LinearLayout root and five required children: a search layout, a
 * status view, tabs, a toolbar and a view pager. The only inflate method takes a parent and an
 * attach flag, so callers always choose whether the root is attached. It inflates
 * cu_fragment_choose_person_tab and passes the root to bind. Bind looks up each child in a fixed
 * order, throws at the first one missing, and otherwise builds the instance.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;
import com.privovio.user.R$id;
import com.privovio.user.R$layout;

public final class CuFragmentChoosePersonTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchSimpleLayout searchLayout;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final UiToolbarView uiToolbarView;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private CuFragmentChoosePersonTabBinding(@NonNull LinearLayout rootView,
      @NonNull SearchSimpleLayout searchLayout, @NonNull MultipleStatusView statusView,
      @NonNull Tabs tabs, @NonNull UiToolbarView uiToolbarView,
      @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.statusView = statusView;
    this.tabs = tabs;
    this.uiToolbarView = uiToolbarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuFragmentChoosePersonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false when inflating, and the root is attached only by addView below. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R$layout.cu_fragment_choose_person_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuFragmentChoosePersonTabBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order, each setting id first. If statusView, the second, is absent,
    // the block breaks with id equal to R$id.statusView, and tabs, uiToolbarView and viewPager are
    // never searched.
    missingId: {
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

      return new CuFragmentChoosePersonTabBinding((LinearLayout) rootView, searchLayout, statusView,
          tabs, uiToolbarView, viewPager);
    }
    // The label and this String share the name missingId, which is legal in Java. The numeric id
    // is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
