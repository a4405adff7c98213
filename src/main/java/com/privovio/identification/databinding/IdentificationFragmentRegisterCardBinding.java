/*
 * Holds the views of a card registration screen rooted in a ConstraintLayout: a toolbar, an Epoxy
 * list, a tip text and a scan register row. Either inflate overload expands the layout and then
 * goes through bind, the same path used for a root that is already inflated. A child that cannot
 * be found makes bind throw rather than return.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.identification.R;

public final class IdentificationFragmentRegisterCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id ll_scan_register, so the field name and the resource name differ.
   * Searching the layout for llScanRegister will not find this view.
   */
  @NonNull
  public final LinearLayout llScanRegister;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final TextView tvRegisterTip;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private IdentificationFragmentRegisterCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llScanRegister, @NonNull EpoxyRecyclerView rvList,
      @NonNull TextView tvRegisterTip, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.llScanRegister = llScanRegister;
    this.rvList = rvList;
    this.tvRegisterTip = tvRegisterTip;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationFragmentRegisterCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationFragmentRegisterCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.identification_fragment_register_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationFragmentRegisterCardBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order and stop at the first absent child, whose id is then reported.
    // A root missing both rvList and uiToolbarView is reported as missing rvList.
    missingId: {
      id = R.id.ll_scan_register;
      LinearLayout llScanRegister = ViewBindings.findChildViewById(rootView, id);
      if (llScanRegister == null) {
        break missingId;
      }

      id = R.id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvRegisterTip;
      TextView tvRegisterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      return new IdentificationFragmentRegisterCardBinding((ConstraintLayout) rootView,
          llScanRegister, rvList, tvRegisterTip, uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
