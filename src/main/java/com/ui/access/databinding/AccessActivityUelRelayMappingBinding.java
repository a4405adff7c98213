/*
 * Binds the relay mapping activity layout: a CoordinatorLayout root holding an inner LinearLayout,
 * an Epoxy recycler list, and apply and cancel text views. The inflate overloads produce the view
 * tree and pass it to bind, which can also be called on a view inflated elsewhere. bind finds each
 * child by id in the order the fields are declared. It either returns a binding with all four set
 * or throws naming the first id not found.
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

public final class AccessActivityUelRelayMappingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  private AccessActivityUelRelayMappingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull EpoxyRecyclerView rvList, @NonNull TextView tvApply,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvList = rvList;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessActivityUelRelayMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessActivityUelRelayMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; with attachToRoot false
    // the call returns the root. addView attaches it afterwards when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R$layout.access_activity_uel_relay_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessActivityUelRelayMappingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to one shared error path. id is assigned
    // before each search so that path reports the right view, for example tvApply when only it is
    // absent.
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

      id = R$id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new AccessActivityUelRelayMappingBinding((CoordinatorLayout) rootView, llRoot, rvList,
          tvApply, tvCancel);
    }
    // Missing views surface as a NullPointerException carrying the package-qualified resource name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
