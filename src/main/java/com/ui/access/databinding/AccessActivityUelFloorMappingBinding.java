/*
 * Binds the floor mapping activity layout, whose root is a CoordinatorLayout, to an inner
 * LinearLayout, an Epoxy recycler list and cancel and save text views. Callers either inflate the
 * layout through the inflate overloads, which end in bind, or call bind on a view they already
 * inflated. bind checks the four children in field order. It either returns a complete binding or
 * throws naming the first missing id.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessActivityUelFloorMappingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private AccessActivityUelFloorMappingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull EpoxyRecyclerView rvList,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root, not llRoot, so code that installs this screen as the
    // activity content must use this view.
    return rootView;
  }

  @NonNull
  public static AccessActivityUelFloorMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessActivityUelFloorMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the root detached while its layout
    // params come from the parent. The manual addView attaches it only on request.
    View root = inflater.inflate(R$layout.access_activity_uel_floor_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessActivityUelFloorMappingBinding bind(@NonNull View rootView) {
    int id;
    // If, say, llRoot and rvList resolve but tvCancel does not, id still holds the tvCancel id
    // when the break leaves the block, and tvSave is never searched.
    missingId: {
      id = R$id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R$id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R$id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new AccessActivityUelFloorMappingBinding((CoordinatorLayout) rootView, llRoot, rvList,
          tvCancel, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
