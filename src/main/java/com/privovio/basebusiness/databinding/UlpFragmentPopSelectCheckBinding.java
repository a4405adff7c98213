/*
 * Binds a LinearLayout-rooted layout that pairs a UiToolbarView with an EpoxyRecyclerView list.
 * inflate builds the tree and hands the root to bind, which finds rvList before uiToolbarView. It
 * throws a NullPointerException naming whichever id it failed on first; when both are found, it
 * returns a binding holding them.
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
import com.privovio.basebusiness.R;

public final class UlpFragmentPopSelectCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EpoxyRecyclerView from the Epoxy library, so a plain RecyclerView under this id in
   * the layout would fail with ClassCastException on assignment in bind rather than with the
   * missing-view error.
   */
  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UlpFragmentPopSelectCheckBinding(@NonNull LinearLayout rootView,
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
  public static UlpFragmentPopSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since during inflation the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.ulp_fragment_pop_select_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentPopSelectCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      // Only reached with both children present. The root must be a LinearLayout or the cast
      // throws.
      return new UlpFragmentPopSelectCheckBinding((LinearLayout) rootView, rvList, uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
