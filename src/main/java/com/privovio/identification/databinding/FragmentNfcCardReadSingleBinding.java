/*
 * Wraps the fragment_nfc_card_read_single view tree, whose root is a CoordinatorLayout, and
 * exposes a container, a toolbar and a nested binding for the loading section. Only bind is
 * offered, so callers inflate the layout themselves and pass in its root. bind resolves the
 * children in a fixed order and throws on the first one that is absent.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.identification.R;

public final class FragmentNfcCardReadSingleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Unlike the other fields, this is a binding of its own, built from the included loading view,
   * so its children are reached through it.
   */
  @NonNull
  public final IdentificationReadCardLoadingItemBinding loadingLayout;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private FragmentNfcCardReadSingleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llRoot,
      @NonNull IdentificationReadCardLoadingItemBinding loadingLayout,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.loadingLayout = loadingLayout;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcCardReadSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Kept as a plain View because it is only handed to the nested binding's bind below.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar check, so any exception it throws surfaces before
      // a missing uiToolbarView could be reported.
      IdentificationReadCardLoadingItemBinding binding_loadingLayout = IdentificationReadCardLoadingItemBinding.bind(loadingLayout);

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException rather than
      // the missing-view exception.
      return new FragmentNfcCardReadSingleBinding((CoordinatorLayout) rootView, llRoot,
          binding_loadingLayout, uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
