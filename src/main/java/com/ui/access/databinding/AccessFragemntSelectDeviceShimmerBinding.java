/*
 * Holds typed references to a layout whose root is a ShimmerFrameLayout containing seven
 * FrameLayout blocks and six divider views. bind is the only factory: it takes an already inflated
 * root, resolves the six dividers and then the seven blocks by ID, and either builds the holder or
 * throws a NullPointerException naming the first ID not found. The root appears twice in the
 * holder, as the private rootView behind getRoot and as the public shimmerFrameLayout field.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.access.R$id;

public final class AccessFragemntSelectDeviceShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final FrameLayout view1;

  @NonNull
  public final FrameLayout view2;

  @NonNull
  public final FrameLayout view3;

  @NonNull
  public final FrameLayout view4;

  @NonNull
  public final FrameLayout view5;

  @NonNull
  public final FrameLayout view6;

  @NonNull
  public final FrameLayout view7;

  /**
   * Receives the same object for rootView and shimmerFrameLayout; only bind calls it.
   */
  private AccessFragemntSelectDeviceShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull FrameLayout view1,
      @NonNull FrameLayout view2, @NonNull FrameLayout view3, @NonNull FrameLayout view4,
      @NonNull FrameLayout view5, @NonNull FrameLayout view6, @NonNull FrameLayout view7) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessFragemntSelectDeviceShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go dividers first, then the blocks, each one setting id beforehand so the failure
    // path reports the exact ID; with divider4 absent, three lookups pass and the message names
    // divider4.
    missingId: {
      id = R$id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R$id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R$id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R$id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R$id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R$id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // The shimmer root is cast here, between the divider and block lookups, so a root of another
      // type throws ClassCastException before any FrameLayout is searched.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

      id = R$id.view1;
      // Each block is typed as FrameLayout, so a view with this ID of an unrelated class fails
      // with ClassCastException rather than the missing-view message.
      FrameLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R$id.view2;
      FrameLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R$id.view3;
      FrameLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R$id.view4;
      FrameLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R$id.view5;
      FrameLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R$id.view6;
      FrameLayout view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R$id.view7;
      FrameLayout view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new AccessFragemntSelectDeviceShimmerBinding((ShimmerFrameLayout) rootView, divider1,
          divider2, divider3, divider4, divider5, divider6, shimmerFrameLayout, view1, view2, view3,
          view4, view5, view6, view7);
    }
    // getResourceName gives the resource name of the missing ID for the exception text; nothing is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
