/*
 * Gives typed access to a row layout whose root is a SwipeLayout, exposing eleven views, one of
 * which is that root again as swipeLayout. The class has no inflate method, so the row is inflated
 * elsewhere and its root handed in. bind looks up ten children by id in a fixed order and reuses
 * the root for swipeLayout without a lookup. It throws, naming the first id it cannot find.
 */
package com.ui.policy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.ui.policy.R;

public final class PolicyItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as a plain View, so the layout may use any view class here; bind checks only that it is
   * present.
   */
  @NonNull
  public final View divider;

  /**
   * Flow is a ConstraintLayout helper, so in the layout it is expected to sit inside a
   * ConstraintLayout, where it positions the views it references.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llNameLocation;

  /**
   * The same object as the view returned by getRoot, set in bind by casting rootView rather than
   * by searching.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDefaultLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewPoint;

  private PolicyItemBinding(@NonNull SwipeLayout rootView, @NonNull ConstraintLayout content,
      @NonNull View divider, @NonNull Flow flow, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llNameLocation,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDefaultLabel,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.flow = flow;
    this.ivArrow = ivArrow;
    this.llDelete = llDelete;
    this.llNameLocation = llNameLocation;
    this.swipeLayout = swipeLayout;
    this.tvDefaultLabel = tvDefaultLabel;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, and that is the value the error path reports
    // when a lookup returns null.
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

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llNameLocation;
      LinearLayout llNameLocation = ViewBindings.findChildViewById(rootView, id);
      if (llNameLocation == null) {
        break missingId;
      }

      // There is no lookup here: rootView is cast directly, so this step cannot break out, and id
      // still holds R.id.llNameLocation until the next lookup overwrites it.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvDefaultLabel;
      TextView tvDefaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a SwipeLayout has already
      // thrown ClassCastException at the earlier cast.
      return new PolicyItemBinding((SwipeLayout) rootView, content, divider, flow, ivArrow, llDelete,
          llNameLocation, swipeLayout, tvDefaultLabel, tvLocation, tvName, viewPoint);
    }
    // Only a break reaches this point, so the message always names a child id whose lookup
    // returned null, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
