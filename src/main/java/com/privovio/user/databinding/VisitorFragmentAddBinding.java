/*
 * Binds a layout that consists only of an EpoxyRecyclerView, so rootView and rvList are the same
 * object and no child lookup takes place. The three-argument inflate creates it from
 * R.layout.visitor_fragment_add and passes the root to bind.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.privovio.user.R;

public final class VisitorFragmentAddBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView rvList;

  private VisitorFragmentAddBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorFragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visitor_fragment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorFragmentAddBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checks are this null test, which names the
    // parameter in its message, and the cast below, which throws ClassCastException for a root
    // that is not an EpoxyRecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EpoxyRecyclerView rvList = (EpoxyRecyclerView) rootView;

    return new VisitorFragmentAddBinding((EpoxyRecyclerView) rootView, rvList);
  }
}
