/*
 * Binds a layout whose root is a LinearLayout holding a SearchLayout, a Tabs view, three TextViews
 * and a DisableTouchViewPager. inflate builds the tree under a required parent and forwards it to
 * bind. bind looks up the six children in declaration order and either returns a fully populated
 * binding or throws for the first one that is absent. Tabs and viewPager are exposed as separate
 * fields, and nothing here links them, so any connection between the two is made by callers.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.ui.search.SearchLayout;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;

public final class UlpFragmentTabContentWithActionSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private UlpFragmentTabContentWithActionSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SearchLayout searchLayout, @NonNull Tabs tabs, @NonNull TextView tvAdd,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.tabs = tabs;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentTabContentWithActionSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root that bind expects. parent, annotated
    // non-null, supplies layout params and receives the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.ulp_fragment_tab_content_with_action_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentTabContentWithActionSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run searchLayout, tabs, tvAdd, tvCancel, tvTitle, viewPager. For example, if tvCancel
    // is absent the break fires with id equal to tvCancel's id, and tvTitle and viewPager are
    // never looked up.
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

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DisableTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new UlpFragmentTabContentWithActionSearchLayoutBinding((LinearLayout) rootView,
          searchLayout, tabs, tvAdd, tvCancel, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
