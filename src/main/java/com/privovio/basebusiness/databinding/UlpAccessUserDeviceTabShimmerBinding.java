/*
 * Holds the views of the ulp_access_user_device_tab_shimmer layout, whose root is a
 * ConstraintLayout. inflate creates the tree and delegates to bind. bind fetches seven children by
 * ID in this order: list, shimmerFrameLayout, tab1 to tab4, then tabs. It fails on the first
 * absent one with a NullPointerException carrying that view's resource name. Only the
 * three-argument inflate exists, so the parent and attach choice must always be passed.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UlpAccessUserDeviceTabShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout list;

  /**
   * Typed to the shimmer library's layout class; a view of an unrelated class under this ID fails
   * with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * tab1 to tab4 are separate fields, not a collection, so another tab frame would need its own
   * field, constructor parameter and lookup.
   */
  @NonNull
  public final FrameLayout tab1;

  @NonNull
  public final FrameLayout tab2;

  @NonNull
  public final FrameLayout tab3;

  @NonNull
  public final FrameLayout tab4;

  /**
   * Looked up after its four tabs; bind does not check that the tab frames sit inside it, only
   * that each ID resolves under the root.
   */
  @NonNull
  public final LinearLayout tabs;

  private UlpAccessUserDeviceTabShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout list, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull FrameLayout tab1, @NonNull FrameLayout tab2, @NonNull FrameLayout tab3,
      @NonNull FrameLayout tab4, @NonNull LinearLayout tabs) {
    this.rootView = rootView;
    this.list = list;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpAccessUserDeviceTabShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with layout params taken from parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R$layout.ulp_access_user_device_tab_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpAccessUserDeviceTabShimmerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still
    // naming the missing view.
    missingId: {
      id = R$id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R$id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R$id.tab1;
      FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R$id.tab2;
      FrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R$id.tab3;
      FrameLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R$id.tab4;
      FrameLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R$id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast then requires the root to
      // be a ConstraintLayout.
      return new UlpAccessUserDeviceTabShimmerBinding((ConstraintLayout) rootView, list,
          shimmerFrameLayout, tab1, tab2, tab3, tab4, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
