/*
 * Binds a LinearLayout-rooted layout combining a SearchLayout, a Tabs view and a
 * DisableTouchViewPager. inflate passes the new root to bind, which resolves searchLayout, tabs
 * and viewPager in that order. The first missing id is named in a NullPointerException, and later
 * ids are not searched.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.ui.search.SearchLayout;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;

public final class UlpFragmentTabContentWithSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private UlpFragmentTabContentWithSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SearchLayout searchLayout, @NonNull Tabs tabs,
      @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentTabContentWithSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_tab_content_with_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentTabContentWithSearchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, on a break, it names the view that failed. With
    // searchLayout absent, the message names searchLayout even when tabs and viewPager exist.
    missingId: {
      id = R.id.searchLayout;
      SearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      Tabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DisableTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three are found: the root is cast to LinearLayout and passed with the children in
      // field order.
      return new UlpFragmentTabContentWithSearchLayoutBinding((LinearLayout) rootView, searchLayout,
          tabs, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
