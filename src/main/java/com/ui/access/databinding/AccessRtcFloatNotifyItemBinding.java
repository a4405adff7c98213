/*
 * Gives typed access to the views of the access_rtc_float_notify_item layout. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds each required child by ID
 * and builds the instance through the private constructor. bind also works on a view inflated
 * elsewhere.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

public final class AccessRtcFloatNotifyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * This is the same object as the root view, not a separate child, because bind casts the root
   * rather than looking it up.
   */
  @NonNull
  public final FrameLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTip;

  private AccessRtcFloatNotifyItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llDelete, @NonNull FrameLayout swipeLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.content = content;
    this.ivLogo = ivLogo;
    this.llDelete = llDelete;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessRtcFloatNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessRtcFloatNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching happens once, below. If attachToParent is true and parent is null, the addView
    // call fails.
    View root = inflater.inflate(R.layout.access_rtc_float_notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessRtcFloatNotifyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. A break out of this block therefore leaves id naming
    // the first view not found, checked in the order content, ivLogo, llDelete, tvDelete, tvTip.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // There is no lookup and no id update here. A root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout swipeLayout = (FrameLayout) rootView;

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new AccessRtcFloatNotifyItemBinding((FrameLayout) rootView, content, ivLogo, llDelete,
          swipeLayout, tvDelete, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
