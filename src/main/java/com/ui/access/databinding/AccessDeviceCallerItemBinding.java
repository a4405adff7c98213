/*
 * Wraps an already inflated caller list item with a ConstraintLayout root. The binding exposes the
 * root itself as item, along with three icons, a card, a tip container and four text views. bind
 * is the only entry point. It checks nine child ids in field order, and on the first one it cannot
 * find it throws NullPointerException naming it.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

public final class AccessDeviceCallerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same ConstraintLayout as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivCaller;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivWarn;

  /**
   * Typed CardView, so the view under R.id.manageContent must be a CardView.
   */
  @NonNull
  public final CardView manageContent;

  /**
   * Typed ConstraintLayout, so the view under R.id.tipView must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout tipView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvTip;

  private AccessDeviceCallerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivCaller, @NonNull ImageView ivType,
      @NonNull ImageView ivWarn, @NonNull CardView manageContent,
      @NonNull ConstraintLayout tipView, @NonNull TextView tvAction, @NonNull TextView tvContent,
      @NonNull TextView tvDeviceName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.item = item;
    this.ivCaller = ivCaller;
    this.ivType = ivType;
    this.ivWarn = ivWarn;
    this.manageContent = manageContent;
    this.tipView = tipView;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvDeviceName = tvDeviceName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeviceCallerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // From ivCaller through tvTip, each lookup sets id first. A break therefore reports the
    // earliest missing child; for example, a layout lacking both ivWarn and tvTip is reported as
    // missing ivWarn.
    missingId: {
      // item is the root cast directly, with no lookup, so it can never be missing. A root of
      // another type throws ClassCastException here, before any child is checked.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivCaller;
      ImageView ivCaller = ViewBindings.findChildViewById(rootView, id);
      if (ivCaller == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ivWarn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.manageContent;
      CardView manageContent = ViewBindings.findChildViewById(rootView, id);
      if (manageContent == null) {
        break missingId;
      }

      id = R.id.tipView;
      ConstraintLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is cast again for the private root field and item is passed alongside it, so
      // getRoot() and item return the same view.
      return new AccessDeviceCallerItemBinding((ConstraintLayout) rootView, item, ivCaller, ivType,
          ivWarn, manageContent, tipView, tvAction, tvContent, tvDeviceName, tvTip);
    }
    // Turns the id of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
