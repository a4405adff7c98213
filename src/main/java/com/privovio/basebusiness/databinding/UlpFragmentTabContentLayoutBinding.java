/*
 * Binds a LinearLayout-rooted layout made of a Tabs view and a DisableTouchViewPager, both from
 * this module's ui packages. inflate builds the tree and passes the root to bind, which finds tabs
 * and then viewPager. bind either returns a binding holding both or throws a NullPointerException
 * naming the first id not found.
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
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;

public final class UlpFragmentTabContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private UlpFragmentTabContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull Tabs tabs,
      @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentTabContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method returns the layout root. Attaching, when requested, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ulp_fragment_tab_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentTabContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tabs;
      Tabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result is assigned to DisableTouchViewPager, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      DisableTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new UlpFragmentTabContentLayoutBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
