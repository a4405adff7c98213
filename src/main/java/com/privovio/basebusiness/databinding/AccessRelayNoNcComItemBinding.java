/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its six ImageViews and one
 * TextView as final fields. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or from bind directly on an existing tree. The private constructor is reached
 * only through bind, so every instance holds all seven views. A layout that lacks any of them
 * makes bind throw rather than return a partial binding.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class AccessRelayNoNcComItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCom;

  @NonNull
  public final ImageView ivLineCom;

  @NonNull
  public final ImageView ivLineNc;

  @NonNull
  public final ImageView ivLineNo;

  @NonNull
  public final ImageView ivNc;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final TextView tvType;

  private AccessRelayNoNcComItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCom,
      @NonNull ImageView ivLineCom, @NonNull ImageView ivLineNc, @NonNull ImageView ivLineNo,
      @NonNull ImageView ivNc, @NonNull ImageView ivNo, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCom = ivCom;
    this.ivLineCom = ivLineCom;
    this.ivLineNc = ivLineNc;
    this.ivLineNo = ivLineNo;
    this.ivNc = ivNc;
    this.ivNo = ivNo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessRelayNoNcComItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated layout's own root
    // rather than parent. Parent is still passed so that its layout params apply, and attachment,
    // if wanted, happens just below.
    View root = inflater.inflate(R.layout.access_relay_no_nc_com_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessRelayNoNcComItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // pointing at that exact view. For example, if ivCom and ivLineCom are found but ivLineNc is
    // not, the message ends with the resource name of ivLineNc and the later ids are never
    // checked.
    missingId: {
      id = R.id.ivCom;
      ImageView ivCom = ViewBindings.findChildViewById(rootView, id);
      if (ivCom == null) {
        break missingId;
      }

      id = R.id.ivLineCom;
      ImageView ivLineCom = ViewBindings.findChildViewById(rootView, id);
      if (ivLineCom == null) {
        break missingId;
      }

      id = R.id.ivLineNc;
      ImageView ivLineNc = ViewBindings.findChildViewById(rootView, id);
      if (ivLineNc == null) {
        break missingId;
      }

      id = R.id.ivLineNo;
      ImageView ivLineNo = ViewBindings.findChildViewById(rootView, id);
      if (ivLineNo == null) {
        break missingId;
      }

      id = R.id.ivNc;
      ImageView ivNc = ViewBindings.findChildViewById(rootView, id);
      if (ivNc == null) {
        break missingId;
      }

      id = R.id.ivNo;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other root type throws
      // ClassCastException after all lookups succeed.
      return new AccessRelayNoNcComItemBinding((ConstraintLayout) rootView, ivCom, ivLineCom,
          ivLineNc, ivLineNo, ivNc, ivNo, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
