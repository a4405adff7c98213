/*
 * Holds typed references to the console list layout. Its root is a RadiusCardView containing a
 * background ConstraintLayout, a SmartRefreshLayout and a MaxHeightRecyclerView. inflate builds
 * the tree and passes its root to bind. bind looks up the three children in order and either
 * returns a holder with all of them or throws with the name of the first missing id.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.access.app.R;
import com.privovio.basebusiness.ui.widget.MaxHeightRecyclerView;
import com.privovio.basebusiness.ui.widget.RadiusCardView;

public final class UlpFragmentConsoleListLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  private UlpFragmentConsoleListLayoutBinding(@NonNull RadiusCardView rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MaxHeightRecyclerView rvList) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentConsoleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets bind receive the card root itself; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ulp_fragment_console_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentConsoleListLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Lookups run bgLayout, then refreshLayout, then rvList; the first null ends the block.
    missingId: {
      id = R.id.bgLayout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      MaxHeightRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to RadiusCardView only here, so a root of another type fails with
      // ClassCastException after all children were found.
      return new UlpFragmentConsoleListLayoutBinding((RadiusCardView) rootView, bgLayout,
          refreshLayout, rvList);
    }
    // Resource name of the failing id, used only to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
