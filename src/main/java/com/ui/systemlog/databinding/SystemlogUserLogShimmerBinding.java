/*
 * Holds typed references to the views of one inflated layout whose root is a ShimmerFrameLayout.
 * The static bind call looks up twenty-two required children by resource id, in a fixed order. It
 * then hands them, with the root, to a private constructor that stores them in final fields.
 * Callers get an instance only through bind, then read the public fields or call getRoot. A
 * missing child stops the lookup and raises a NullPointerException naming that id, so a returned
 * binding never has a field left unset.
 */
package com.ui.systemlog.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.systemlog.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class SystemlogUserLogShimmerBinding implements ViewBinding {
  /**
   * Same object as shimmerFrameLayout below; both come from the single view passed to bind.
   */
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
  public final View item1;

  @NonNull
  public final View item10;

  @NonNull
  public final View item11;

  /**
   * Bound from R.id.item11_1; the field names drop the underscore, so item31, item51, item71 and
   * item91 likewise map to item3_1, item5_1, item7_1 and item9_1.
   */
  @NonNull
  public final View item111;

  @NonNull
  public final View item12;

  @NonNull
  public final View item3;

  @NonNull
  public final View item31;

  @NonNull
  public final View item4;

  @NonNull
  public final View item5;

  @NonNull
  public final View item51;

  @NonNull
  public final View item6;

  @NonNull
  public final View item7;

  @NonNull
  public final View item71;

  @NonNull
  public final View item8;

  @NonNull
  public final View item9;

  @NonNull
  public final View item91;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final FrameLayout view1;

  /**
   * Private so every instance comes from bind, which has already checked each child for null; it
   * only stores the references and does no lookup of its own.
   */
  private SystemlogUserLogShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View item1, @NonNull View item10,
      @NonNull View item11, @NonNull View item111, @NonNull View item12, @NonNull View item3,
      @NonNull View item31, @NonNull View item4, @NonNull View item5, @NonNull View item51,
      @NonNull View item6, @NonNull View item7, @NonNull View item71, @NonNull View item8,
      @NonNull View item9, @NonNull View item91, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull FrameLayout view1) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.item1 = item1;
    this.item10 = item10;
    this.item11 = item11;
    this.item111 = item111;
    this.item12 = item12;
    this.item3 = item3;
    this.item31 = item31;
    this.item4 = item4;
    this.item5 = item5;
    this.item51 = item51;
    this.item6 = item6;
    this.item7 = item7;
    this.item71 = item71;
    this.item8 = item8;
    this.item9 = item9;
    this.item91 = item91;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.view1 = view1;
  }

  /**
   * Returns the view that was passed to bind, narrowed to ShimmerFrameLayout as a covariant
   * override of the interface method.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a view already inflated from the matching layout. Each lookup goes through
   * ViewBindings.findChildViewById, which searches below the root rather than matching the root
   * itself, so the root is cast directly instead of looked up.
   */
  @NonNull
  public static SystemlogUserLogShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it holds exactly the id that failed; for
      // example, if divider1 is found but divider2 is not, the code after the block resolves
      // R.id.divider2 and nothing later is searched.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item10;
      View item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item11;
      View item11 = ViewBindings.findChildViewById(rootView, id);
      if (item11 == null) {
        break missingId;
      }

      id = R.id.item11_1;
      View item111 = ViewBindings.findChildViewById(rootView, id);
      if (item111 == null) {
        break missingId;
      }

      id = R.id.item12;
      View item12 = ViewBindings.findChildViewById(rootView, id);
      if (item12 == null) {
        break missingId;
      }

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item3_1;
      View item31 = ViewBindings.findChildViewById(rootView, id);
      if (item31 == null) {
        break missingId;
      }

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item5_1;
      View item51 = ViewBindings.findChildViewById(rootView, id);
      if (item51 == null) {
        break missingId;
      }

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item7_1;
      View item71 = ViewBindings.findChildViewById(rootView, id);
      if (item71 == null) {
        break missingId;
      }

      id = R.id.item8;
      View item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item9;
      View item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }

      id = R.id.item9_1;
      View item91 = ViewBindings.findChildViewById(rootView, id);
      if (item91 == null) {
        break missingId;
      }

      // The root itself serves as this field, so a root that is not a ShimmerFrameLayout fails
      // here with a ClassCastException before view1 is searched.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

      id = R.id.view1;
      // The result type is inferred from the variable, so a view with id view1 that is not a
      // FrameLayout raises ClassCastException at this assignment instead of returning null.
      FrameLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the root is cast again here,
      // giving the same object already held in shimmerFrameLayout.
      return new SystemlogUserLogShimmerBinding((ShimmerFrameLayout) rootView, divider1, divider2,
          divider3, divider4, divider5, item1, item10, item11, item111, item12, item3, item31,
          item4, item5, item51, item6, item7, item71, item8, item9, item91, shimmerFrameLayout,
          view1);
    }
    // Only reached after a break, so id holds the first missing view's id; getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
