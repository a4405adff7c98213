/*
 * Binds the ulp_df_fragment_layout resource: a LinearLayout root holding an EpoxyRecyclerView list
 * and a UiToolbarView. Both inflate overloads end in bind. bind finds the two children by ID and
 * passes them to the private constructor, or throws a NullPointerException that names the first
 * one missing.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UlpDfFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UlpDfFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView rvList, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDfFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpDfFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the parent shapes layout params only. The branch below attaches the
    // root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R$layout.ulp_df_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpDfFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rvList is searched before uiToolbarView. If rvList is missing, the error names rvList even
    // if the toolbar is also missing.
    missingId: {
      id = R$id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R$id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // Both children are non-null here. The cast fails if the root is not a LinearLayout.
      return new UlpDfFragmentLayoutBinding((LinearLayout) rootView, rvList, uiToolbarView);
    }
    // The error is built from the ID kept in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
