/*
 * Binds the R.layout.user_activity_select_groups layout, whose LinearLayout root holds an
 * EpoxyRecyclerView, a SearchSimpleLayout and a UiToolbarView. Either inflate overload leads into
 * bind. bind finds the three views by id in that order and passes them to the private constructor,
 * or throws a NullPointerException naming the first id that is absent.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;
import com.privovio.user.R;

public final class UserActivitySelectGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three public fields are assigned only in the constructor, which only bind calls after
   * every lookup has succeeded, so each is non-null for the life of the binding.
   */
  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final SearchSimpleLayout searchLayout;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UserActivitySelectGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView rvList, @NonNull SearchSimpleLayout searchLayout,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.searchLayout = searchLayout;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySelectGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySelectGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind
    // expects, while parent still shapes its LayoutParams; the root is added to parent only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_select_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySelectGroupsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      SearchSimpleLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      return new UserActivitySelectGroupsBinding((LinearLayout) rootView, rvList, searchLayout,
          uiToolbarView);
    }
    // Reached only through a break; id then holds the failed lookup's resource id, e.g.
    // R.id.searchLayout when rvList was found but searchLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
