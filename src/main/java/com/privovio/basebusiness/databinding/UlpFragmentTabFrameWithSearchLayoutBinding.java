/*
 * Gives typed access to a ConstraintLayout-rooted layout with three required children: a
 * FrameLayout container, a loading view and a search layout. inflate builds the view from the
 * layout resource and hands it to bind. Callers that already hold the inflated view can call bind
 * directly. bind resolves every child before constructing the object, so an instance only ever
 * exists with all four references set. A layout lacking any child fails with a
 * NullPointerException naming that id.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.ui.search.SearchLayout;
import com.privovio.basebusiness.ui.widget.UserDeviceLoadingView;

public final class UlpFragmentTabFrameWithSearchLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot with the narrowed ConstraintLayout type, so callers get
   * the root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UserDeviceLoadingView loadingView;

  @NonNull
  public final SearchLayout searchLayout;

  private UlpFragmentTabFrameWithSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull UserDeviceLoadingView loadingView,
      @NonNull SearchLayout searchLayout) {
    this.rootView = rootView;
    this.container = container;
    this.loadingView = loadingView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters for
   * the root and addView does the attaching. With attachToParent true the parent must be non-null,
   * because parent.addView is called on it.
   */
  @NonNull
  public static UlpFragmentTabFrameWithSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_tab_frame_with_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentTabFrameWithSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UserDeviceLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      SearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all three lookups have succeeded.
      return new UlpFragmentTabFrameWithSearchLayoutBinding((ConstraintLayout) rootView, container,
          loadingView, searchLayout);
    }
    // Reached only through a break, so id holds the first failed lookup. For example, an absent
    // container gives a message ending in the full resource name of R.id.container, in
    // package:id/container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
