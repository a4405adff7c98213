/*
 * Gives typed access to the fragment_nfc_card_search_list layout: a content container, a refresh
 * layout with its list, a search bar and a toolbar under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves the five children in a fixed order. It returns a binding
 * only when all of them exist; otherwise it throws with the name of the first missing id. The root
 * field stays private and is reached through getRoot.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;
import com.privovio.identification.R;

public final class FragmentNfcCardSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final SearchSimpleLayout searchLayout;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private FragmentNfcCardSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EpoxyRecyclerView rvList, @NonNull SearchSimpleLayout searchLayout,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.content = content;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchLayout = searchLayout;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcCardSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcCardSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root itself.
    // Attaching happens on the next line instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nfc_card_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcCardSearchListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookups run in declaration order (content, refreshLayout, rvList, searchLayout,
    // uiToolbarView), and id is overwritten before each one. After a break it therefore names the
    // first absent child. If only searchLayout is missing, the message names searchLayout even
    // though uiToolbarView is never checked.
    missingId: {
      id = R.id.content;
      // findChildViewById returns a typed result, so a view under this id of another class throws
      // ClassCastException on assignment instead of taking the missing-id path.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentNfcCardSearchListBinding((ConstraintLayout) rootView, content,
          refreshLayout, rvList, searchLayout, uiToolbarView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
