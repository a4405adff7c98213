/*
 * Binds the main screen layout: a ConstraintLayout root holding a custom view pager, a bottom bar,
 * a divider and a Group. inflate hands the freshly inflated root to bind, which checks each ID and
 * throws a NullPointerException naming the first missing one. The content field and the private
 * rootView end up as the same object, so either can serve as the screen's container.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.ui.widget.BottomBarLayout;
import com.privovio.basebusiness.ui.widget.HomeTabViewPager;

/**
 * this class is a ViewBinding implement class for xml layout: com.ui.access.app.R.layout.ulp_fragment_main.xml.
 */
public final class UlpFragmentMainBinding implements ViewBinding {
  public final BottomBarLayout bnvMain;

  public final Group bottomGroup;

  public final ConstraintLayout content;

  public final View divider;

  public final HomeTabViewPager vpMain;

  private final ConstraintLayout rootView;

  private UlpFragmentMainBinding(ConstraintLayout rootView, BottomBarLayout bnvMain, Group bottomGroup,
                                 ConstraintLayout content, View divider, HomeTabViewPager vpMain) {
    this.rootView = rootView;
    this.bnvMain = bnvMain;
    this.bottomGroup = bottomGroup;
    this.content = content;
    this.divider = divider;
    this.vpMain = vpMain;
  }

  @Override
  
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static UlpFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root; when requested, addView
    // attaches it afterwards.
    View root = inflater.inflate(com.ui.access.app.R.layout.ulp_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with the data binding class.
   */
  @NonNull
  public static UlpFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.ui.access.app.R.id.bnvMain;
      BottomBarLayout bnvMain = ViewBindings.findChildViewById(rootView, id);
      if (bnvMain == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.bottomGroup;
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      // content needs no lookup because it is the root itself. id is not changed here, so this
      // step can never trigger the missing-view path; a root of another type fails the cast with a
      // ClassCastException instead.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = com.ui.access.app.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.vpMain;
      HomeTabViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new UlpFragmentMainBinding((ConstraintLayout) rootView, bnvMain, bottomGroup, content,
          divider, vpMain);
    }
    // If vpMain is the only missing view, the first three lookups pass, id equals R.id.vpMain when
    // the break runs, and the message ends with id/vpMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
