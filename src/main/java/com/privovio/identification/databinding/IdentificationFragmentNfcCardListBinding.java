/*
 * Gives typed access to an NFC card list screen under a ConstraintLayout root: a toolbar, a search
 * layout, a refresh layout, an Epoxy list and a register row. Callers either inflate the layout
 * resource through one of two inflate overloads or pass an existing root to bind. Both paths end
 * in bind, which resolves each child by id and constructs the binding. If any child is missing,
 * bind throws instead of returning a partial binding.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.ui.search.SearchSimpleLayout;
import com.privovio.identification.R;

public final class IdentificationFragmentNfcCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final SearchSimpleLayout searchLayout;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private IdentificationFragmentNfcCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRegister, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EpoxyRecyclerView rvList, @NonNull SearchSimpleLayout searchLayout,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.llRegister = llRegister;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchLayout = searchLayout;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationFragmentNfcCardListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationFragmentNfcCardListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent is still passed so the root
    // receives layout params from it, and attaching happens separately below. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.identification_fragment_nfc_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationFragmentNfcCardListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, and the first absent child breaks out with id set to it.
    // For example, with rvList missing, llRegister and refreshLayout are found, then the break
    // leaves id equal to R.id.rvList.
    missingId: {
      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      SearchSimpleLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new IdentificationFragmentNfcCardListBinding((ConstraintLayout) rootView, llRegister,
          refreshLayout, rvList, searchLayout, uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
