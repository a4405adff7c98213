/*
 * View binding for the tabbed location resource chooser screen: a LinearLayout root with a search
 * bar, a multi-state status view, tabs, a toolbar and a view pager. inflate creates the layout and
 * hands the root to bind, which finds the five children in a fixed order and stores them as public
 * fields. Any missing child stops the remaining lookups and throws a NullPointerException carrying
 * that child's resource name.
 */
package com.ui.chooseresource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.ui.chooseresource.R$id;
import com.ui.chooseresource.R$layout;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DialogTouchViewPager;

public final class FragmentChooseLocationResourceTabBinding implements ViewBinding {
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
  public final DialogTouchViewPager viewPager;

  private FragmentChooseLocationResourceTabBinding(@NonNull LinearLayout rootView,
      @NonNull SearchSimpleLayout searchLayout, @NonNull MultipleStatusView statusView, @NonNull Tabs tabs, @NonNull UiToolbarView uiToolbarView,
      @NonNull DialogTouchViewPager viewPager) {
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
  public static FragmentChooseLocationResourceTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attaching happens separately below so that
    // root stays the inflated view itself.
    View root = inflater.inflate(R$layout.fragment_choose_location_resource_tab, parent, false);
    // With attachToParent true, parent must be non-null despite its annotation, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLocationResourceTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order affects only the error message. If tabs and viewPager were both missing, the message
    // would name tabs because it is checked first.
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
      DialogTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentChooseLocationResourceTabBinding((LinearLayout) rootView, searchLayout,
          statusView, tabs, uiToolbarView, viewPager);
    }
    // getResourceName turns the int id of the failed lookup back into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
