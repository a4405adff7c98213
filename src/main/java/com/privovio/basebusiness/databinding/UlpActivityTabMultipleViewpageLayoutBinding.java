/*
 * Wraps the views of the ulp_activity_tab_multiple_viewpage_layout resource in one object: a
 * LinearLayout root holding a MultipleStatusView, a Tabs strip, a UiToolbarView and a
 * DisableTouchViewPager. Both inflate overloads end in bind. bind finds each child by ID in a
 * fixed order and either builds the binding or throws. Because the only constructor is private and
 * is called only from bind, every instance holds all four views as non-null final fields.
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

import com.classic.common.MultipleStatusView;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;

public final class UlpActivityTabMultipleViewpageLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final UiToolbarView uiToolbarView;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private UlpActivityTabMultipleViewpageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView statusView, @NonNull Tabs tabs,
      @NonNull UiToolbarView uiToolbarView, @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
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
  public static UlpActivityTabMultipleViewpageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityTabMultipleViewpageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root. Attaching is
    // done in the branch below, so when attachToParent is true the parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R$layout.ulp_activity_tab_multiple_viewpage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityTabMultipleViewpageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches. A break therefore leaves id holding the first missing
    // view's ID: if statusView is found but tabs is not, the message names R$id.tabs.
    missingId: {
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

      // This line runs only after all four lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new UlpActivityTabMultipleViewpageLayoutBinding((LinearLayout) rootView, statusView,
          tabs, uiToolbarView, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
