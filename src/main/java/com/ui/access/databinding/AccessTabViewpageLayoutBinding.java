/*
 * Gives typed access to the access_tab_viewpage_layout views: a MultipleStatusView root holding a
 * Tabs view and a DisableTouchViewPager. inflate hands the inflated root to bind, which casts the
 * root and looks up the two children by ID.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.ui.access.R;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;

public final class AccessTabViewpageLayoutBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  /**
   * This refers to the same object as the root; there is no separate child for it.
   */
  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private AccessTabViewpageLayoutBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView statusView, @NonNull Tabs tabs,
      @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessTabViewpageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent only supplies layout params. If
    // attachToParent is true and parent is null, the call fails there.
    View root = inflater.inflate(R.layout.access_tab_viewpage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessTabViewpageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast, so id stays unset until the tabs lookup. A root that is not a
      // MultipleStatusView throws ClassCastException before any lookup.
      MultipleStatusView statusView = (MultipleStatusView) rootView;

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

      return new AccessTabViewpageLayoutBinding((MultipleStatusView) rootView, statusView, tabs,
          viewPager);
    }
    // This line is reached only through a break, when id holds R.id.tabs or R.id.viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
