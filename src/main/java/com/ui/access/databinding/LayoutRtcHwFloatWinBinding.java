/*
 * Gives typed access to the layout_rtc_hw_float_win views: a RadiusCardView root with two
 * ConstraintLayout sections, an ImageView and two TextViews. inflate passes the inflated root to
 * bind, which finds each child by ID in field order and then builds the instance. bind alone
 * serves an already-inflated view.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;
import com.privovio.basebusiness.ui.widget.RadiusCardView;

public final class LayoutRtcHwFloatWinBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final ConstraintLayout declineLayout;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ConstraintLayout unlockLayout;

  private LayoutRtcHwFloatWinBinding(@NonNull RadiusCardView rootView,
      @NonNull ConstraintLayout declineLayout, @NonNull ImageView ivRing, @NonNull TextView tvName,
      @NonNull TextView tvTips, @NonNull ConstraintLayout unlockLayout) {
    this.rootView = rootView;
    this.declineLayout = declineLayout;
    this.ivRing = ivRing;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.unlockLayout = unlockLayout;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRtcHwFloatWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, while attachToParent only controls
    // the addView below. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_rtc_hw_float_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRtcHwFloatWinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces early returns: every failed lookup breaks to the shared error
    // path, with the failing ID held in id.
    missingId: {
      id = R.id.declineLayout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the root cannot match this ID.
      ConstraintLayout declineLayout = ViewBindings.findChildViewById(rootView, id);
      if (declineLayout == null) {
        break missingId;
      }

      id = R.id.ivRing;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      ConstraintLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      // The cast happens last. A root that is not a RadiusCardView throws ClassCastException even
      // though all five children were found.
      return new LayoutRtcHwFloatWinBinding((RadiusCardView) rootView, declineLayout, ivRing,
          tvName, tvTips, unlockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
