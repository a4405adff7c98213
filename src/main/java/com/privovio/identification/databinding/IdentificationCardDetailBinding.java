/*
 * Binds the identification_card_detail layout: a refresh layout, a list and a toolbar inside a
 * ConstraintLayout root. Both inflate overloads create the tree and then pass its root to bind,
 * which can also wrap a view inflated elsewhere. bind resolves the three children in a fixed order
 * and throws with the resource name of the first one absent, so a returned binding has every field
 * set.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.identification.R;

public final class IdentificationCardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private IdentificationCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EpoxyRecyclerView rvList,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view, while parent, when
    // given, still supplies layout params. Attaching by hand on the next line needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.identification_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationCardDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so a break carries the absent view's id to the
    // error path. For example, if refreshLayout is missing, rvList and uiToolbarView are never
    // looked up and refreshLayout is reported.
    missingId: {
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

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root class throws ClassCastException
      // even though every child was found.
      return new IdentificationCardDetailBinding((ConstraintLayout) rootView, refreshLayout, rvList,
          uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
