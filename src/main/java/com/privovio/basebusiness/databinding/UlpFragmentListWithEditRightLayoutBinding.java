/*
 * Binds a LinearLayout-rooted layout holding an rvList RecyclerView and a UiToolbarView. Only the
 * three-argument inflate is offered, so callers always state the parent and whether to attach.
 * bind looks up rvList and then uiToolbarView, stopping at and naming the first id it cannot find.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.R;

public final class UlpFragmentListWithEditRightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UlpFragmentListWithEditRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull UiToolbarView uiToolbarView) {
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
  public static UlpFragmentListWithEditRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the return value the inflated root. With
    // attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.ulp_fragment_list_with_edit_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentListWithEditRightLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id whose search
    // returned null.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The LinearLayout cast fails with
      // ClassCastException if the layout's root is of another type.
      return new UlpFragmentListWithEditRightLayoutBinding((LinearLayout) rootView, rvList,
          uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
