/*
 * Connects a fragment layout with a `LinearLayout` root to its four required children: a
 * `MultipleStatusView`, a `Tabs` view, a `UiToolbarView` and a `DisableTouchViewPager`. `inflate`
 * builds the layout from `R.layout.uum_detail_main_fragment` and passes the root to `bind`. `bind`
 * checks the children in field order and throws a `NullPointerException` naming the first id not
 * found.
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
import com.privovio.basebusiness.R;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;

public final class UumDetailMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A `MultipleStatusView` from the `com.classic.common` library. It is required here, and the
   * caller reaches it through this field.
   */
  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final UiToolbarView uiToolbarView;

  /**
   * Declared with the project's `DisableTouchViewPager` type, so the lookup result is returned
   * already typed as that class.
   */
  @NonNull
  public final DisableTouchViewPager viewPager;

  private UumDetailMainFragmentBinding(@NonNull LinearLayout rootView,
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
  public static UumDetailMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because attach true would make `inflate` return the parent rather than
    // this root, and `bind` needs the root. `parent` must be non-null when `attachToParent` is
    // true, because it is dereferenced to add the view.
    View root = inflater.inflate(R.layout.uum_detail_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UumDetailMainFragmentBinding bind(@NonNull View rootView) {
    // The lookups run in the order `statusView`, `tabs`, `uiToolbarView`, `viewPager`, and the
    // first absent id is the one reported. For example, if `tabs` and `viewPager` are both
    // missing, the message names `tabs`.
    MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, R.id.statusView);
    if (statusView == null) {
      int id = R.id.statusView;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Tabs tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
    if (tabs == null) {
      int id = R.id.tabs;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, R.id.uiToolbarView);
    if (uiToolbarView == null) {
      int id = R.id.uiToolbarView;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    DisableTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    if (viewPager == null) {
      int id = R.id.viewPager;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when all four lookups succeed. The cast requires the root to be a
    // `LinearLayout`, otherwise it throws a `ClassCastException`.
    return new UumDetailMainFragmentBinding((LinearLayout) rootView, statusView, tabs,
        uiToolbarView, viewPager);
  }
}
