/*
 * Holds typed references to the views of the activity_choose_nfc_card layout, whose root is a
 * LinearLayout. Both inflate variants end in bind. bind looks up each required child by id in a
 * fixed order. It either returns a binding holding all seven views or throws NullPointerException
 * naming the first id it could not find.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;
import com.privovio.identification.R;

public final class ActivityChooseNfcCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchSimpleLayout searchLayout;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private ActivityChooseNfcCardBinding(@NonNull LinearLayout rootView,
      @NonNull SearchSimpleLayout searchLayout, @NonNull MultipleStatusView statusView,
      @NonNull Tabs tabs, @NonNull Toolbar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvTitle, @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.statusView = statusView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseNfcCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseNfcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout root itself and
    // not the parent. parent is used here only to produce layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_choose_nfc_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseNfcCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the failing id, and the message below names it.
    missingId: {
      id = R.id.searchLayout;
      // findChildViewById searches only the views beneath rootView, never rootView itself.
      SearchSimpleLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabs;
      Tabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      // The cast assumes the layout root is a LinearLayout. A root of another type fails here with
      // ClassCastException, and only after all seven lookups have succeeded.
      return new ActivityChooseNfcCardBinding((LinearLayout) rootView, searchLayout, statusView,
          tabs, toolbar, tvAdd, tvTitle, viewPager);
    }
    // Reached only through a break. getResourceName gives the full resource name, so a missing
    // tvAdd is reported as a name ending in id/tvAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
