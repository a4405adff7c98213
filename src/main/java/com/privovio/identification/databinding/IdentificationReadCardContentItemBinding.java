/*
 * Binds a LinearLayout-rooted content block that is also exposed as batchContent and holds an
 * EpoxyRecyclerView, rvList. FragmentNfcCardReadBinding binds it through its batchLayout include.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.privovio.identification.R;

public final class IdentificationReadCardContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batchContent;

  @NonNull
  public final EpoxyRecyclerView rvList;

  private IdentificationReadCardContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batchContent, @NonNull EpoxyRecyclerView rvList) {
    this.rootView = rootView;
    this.batchContent = batchContent;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationReadCardContentItemBinding bind(@NonNull View rootView) {
    // batchContent is rootView cast, not a looked-up child, so only rvList can be reported
    // missing. A root that is not a LinearLayout throws ClassCastException here, before the
    // lookup.
    LinearLayout batchContent = (LinearLayout) rootView;

    int id = R.id.rvList;
    // The lookup searches below the root, so rvList must be a descendant and cannot be the root
    // itself.
    EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IdentificationReadCardContentItemBinding((LinearLayout) rootView, batchContent, rvList);
  }
}
