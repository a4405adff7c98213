/*
 * Holds typed references to the views of a list item whose root is a SwipeLayout. The only entry
 * point is bind, which takes an already inflated view, finds each required child by ID and hands
 * them to the private constructor. After that the object only exposes those final, non-null
 * references.
 */
package com.ui.policy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.ui.policy.R;

public final class PolicyLocationItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * This is the same object that getRoot returns, because bind takes it from a cast of rootView
   * rather than from an ID lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private PolicyLocationItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View divider, @NonNull ImageView ivType,
      @NonNull LinearLayout llDelete, @NonNull SwipeLayout swipeLayout, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.ivType = ivType;
    this.llDelete = llDelete;
    this.swipeLayout = swipeLayout;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a SwipeLayout, or the cast throws ClassCastException. Each other child
   * must be found by ID under rootView, or bind throws NullPointerException naming the first ID
   * that failed.
   */
  @NonNull
  public static PolicyLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried. If content is found but divider is not, the break leaves id as
    // R.id.divider and the message names that resource.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // This step has no null check, so a root that is not a SwipeLayout fails with
      // ClassCastException instead of the missing-ID error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new PolicyLocationItemBinding((SwipeLayout) rootView, content, divider, ivType,
          llDelete, swipeLayout, tvName, tvTip);
    }
    // This line runs only after a break. It turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
