/*
 * Binds a fragment layout rooted in a CoordinatorLayout, with two included sub-layouts and three
 * plain views. Each included sub-layout is bound through its own binding class. bind looks up each
 * id in order. For an included layout, it immediately hands the found view to that layout's bind.
 * A failure can therefore come either from a missing id here or from a missing view inside an
 * include.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;

public final class FragmentNfcCardReadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IdentificationReadCardContentItemBinding batchLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final IdentificationReadCardLoadingItemBinding loadingLayout;

  @NonNull
  public final TextView tvSave;

  private FragmentNfcCardReadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IdentificationReadCardContentItemBinding batchLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoot,
      @NonNull IdentificationReadCardLoadingItemBinding loadingLayout,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.batchLayout = batchLayout;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.loadingLayout = loadingLayout;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcCardReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batchLayout;
      // Found as a plain View because it is the root of an included layout; its typed children are
      // reached through binding_batchLayout.
      View batchLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchLayout == null) {
        break missingId;
      }
      // Runs before the later ids are checked. A missing rvList inside this include throws from
      // IdentificationReadCardContentItemBinding.bind even if ivBack is also missing.
      IdentificationReadCardContentItemBinding binding_batchLayout = IdentificationReadCardContentItemBinding.bind(batchLayout);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Also an included layout's root, fetched as a plain View and bound just below by its own
      // binding class.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      IdentificationReadCardLoadingItemBinding binding_loadingLayout = IdentificationReadCardLoadingItemBinding.bind(loadingLayout);

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentNfcCardReadBinding((CoordinatorLayout) rootView, binding_batchLayout,
          ivBack, llRoot, binding_loadingLayout, tvSave);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
