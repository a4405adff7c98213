/*
 * Binds an already-inflated relay item view: a ConstraintLayout root with six ImageViews, one
 * plain View and a TextView. The class has no inflate method, so bind is its only entry point.
 * UlpEntRelayLayoutBinding calls it for its aux and lock includes. bind finds the eight children
 * in a fixed order, builds the binding when all are present, and otherwise throws with the first
 * missing ID.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;

public final class UlpEntRelayNoNcComItemBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. bind casts the passed view to ConstraintLayout.
   */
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

  /**
   * Declared as a plain View, not an ImageView, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View ivPoint;

  @NonNull
  public final TextView tvType;

  private UlpEntRelayNoNcComItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCom, @NonNull ImageView ivLineCom, @NonNull ImageView ivLineNc,
      @NonNull ImageView ivLineNo, @NonNull ImageView ivNc, @NonNull ImageView ivNo,
      @NonNull View ivPoint, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCom = ivCom;
    this.ivLineCom = ivLineCom;
    this.ivLineNc = ivLineNc;
    this.ivLineNo = ivLineNo;
    this.ivNc = ivNc;
    this.ivNo = ivNo;
    this.ivPoint = ivPoint;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpEntRelayNoNcComItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivCom, ivLineCom, ivLineNc, ivLineNo, ivNc, ivNo, ivPoint, tvType. If ivNc and
    // tvType are both absent, only ivNc is reported, because the block exits at the first null.
    missingId: {
      id = R$id.ivCom;
      ImageView ivCom = ViewBindings.findChildViewById(rootView, id);
      if (ivCom == null) {
        break missingId;
      }

      id = R$id.ivLineCom;
      ImageView ivLineCom = ViewBindings.findChildViewById(rootView, id);
      if (ivLineCom == null) {
        break missingId;
      }

      id = R$id.ivLineNc;
      ImageView ivLineNc = ViewBindings.findChildViewById(rootView, id);
      if (ivLineNc == null) {
        break missingId;
      }

      id = R$id.ivLineNo;
      ImageView ivLineNo = ViewBindings.findChildViewById(rootView, id);
      if (ivLineNo == null) {
        break missingId;
      }

      id = R$id.ivNc;
      ImageView ivNc = ViewBindings.findChildViewById(rootView, id);
      if (ivNc == null) {
        break missingId;
      }

      id = R$id.ivNo;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R$id.ivPoint;
      View ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R$id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This runs only after all eight lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new UlpEntRelayNoNcComItemBinding((ConstraintLayout) rootView, ivCom, ivLineCom,
          ivLineNc, ivLineNo, ivNc, ivNo, ivPoint, tvType);
    }
    // The error names the inner ID. Through UlpEntRelayLayoutBinding, this exception reaches its
    // caller unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
