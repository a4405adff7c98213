/*
 * Binds a layout whose root is itself an EpoxyRecyclerView, so the binding's root and its rvList
 * field are the same view object. inflate builds R.layout.policy_fragment_create_content and
 * passes the result to bind, which makes no child lookups at all.
 */
package com.ui.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.policy.R;

public final class PolicyFragmentCreateContentBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView rvList;

  private PolicyFragmentCreateContentBinding(@NonNull EpoxyRecyclerView rootView,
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
  public static PolicyFragmentCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.policy_fragment_create_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyFragmentCreateContentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and no child lookup would touch rootView, so without this
    // check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    EpoxyRecyclerView rvList = (EpoxyRecyclerView) rootView;

    return new PolicyFragmentCreateContentBinding((EpoxyRecyclerView) rootView, rvList);
  }
}
