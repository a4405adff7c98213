/*
 * Binds the ulp_activity_tab_viewpage_with_edit_layout resource: a LinearLayout root with a
 * ConnectionStatusView, Tabs, a UiToolbarView and a DisableTouchViewPager. The two inflate methods
 * create the view tree and hand it to bind. bind resolves each child in turn and passes all of
 * them to the private constructor. A binding therefore exists only when every child was found. If
 * a child is missing, bind throws and names the missing ID.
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

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectionStatusView;

public final class UlpActivityTabViewpageWithEditLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConnectionStatusView connectionStatusView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final UiToolbarView uiToolbarView;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private UlpActivityTabViewpageWithEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConnectionStatusView connectionStatusView, @NonNull Tabs tabs,
      @NonNull UiToolbarView uiToolbarView, @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.connectionStatusView = connectionStatusView;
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
  public static UlpActivityTabViewpageWithEditLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The root keeps whatever layout params
    // inflation gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityTabViewpageWithEditLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent, the parent only supplies layout
    // params. addView below does the attaching, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R$layout.ulp_activity_tab_viewpage_with_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityTabViewpageWithEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id always holds
    // the ID of the lookup that just failed.
    missingId: {
      id = R$id.connectionStatusView;
      ConnectionStatusView connectionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusView == null) {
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

      // All four children are non-null at this point. The root must really be a LinearLayout, or
      // the cast throws.
      return new UlpActivityTabViewpageWithEditLayoutBinding((LinearLayout) rootView,
          connectionStatusView, tabs, uiToolbarView, viewPager);
    }
    // This is reached only through a break. The message carries the resource name of the one view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
