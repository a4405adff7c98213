/*
 * Wraps the dashboard unlock panel: a ConstraintLayout root holding a door item view, an image,
 * dividers, and ConstraintLayouts, icons and labels sharing names such as pin, manage, lockdown
 * and leave-unlock. Either inflate overload loads the layout resource and passes the new root to
 * bind, which resolves twenty-three descendants by id in a fixed order. Only a complete set
 * produces a holder; the first missing id aborts with its resource name. The holder's references
 * are final, so a reinflated layout needs a fresh bind.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;
import com.ui.app.ui.main.dashboard.model.DashboardLocationItemView;

public final class UlpDashboardUnlockLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four dividers are held as plain View, so any view class under these ids satisfies the
   * lookup and no cast can fail.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Typed as DashboardLocationItemView; a view of another class under doorLayout makes bind throw
   * ClassCastException at assignment, not the missing-view exception.
   */
  @NonNull
  public final DashboardLocationItemView doorLayout;

  /**
   * Held as a plain View, like the dividers, so only its presence is checked.
   */
  @NonNull
  public final View doorLayoutMask;

  @NonNull
  public final CardView itemsView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLeaveUnlock;

  @NonNull
  public final ImageView ivLockdown;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ConstraintLayout leaveUnlockLayout;

  @NonNull
  public final ConstraintLayout lockdownLayout;

  @NonNull
  public final ConstraintLayout manageLayout;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final TextView tvLeaveUnlock;

  @NonNull
  public final TextView tvLockdown;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvUploadThumbnail;

  /**
   * unlockLayout is found among the root's descendants, so it is always a different object from
   * the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout unlockLayout;

  @NonNull
  public final ConstraintLayout uploadThumbnailLayout;

  private UlpDashboardUnlockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull DashboardLocationItemView doorLayout,
      @NonNull View doorLayoutMask, @NonNull CardView itemsView, @NonNull ImageView ivImage,
      @NonNull ImageView ivLeaveUnlock, @NonNull ImageView ivLockdown,
      @NonNull ImageView ivManage, @NonNull ImageView ivPin,
      @NonNull ConstraintLayout leaveUnlockLayout, @NonNull ConstraintLayout lockdownLayout,
      @NonNull ConstraintLayout manageLayout, @NonNull ConstraintLayout pinLayout,
      @NonNull TextView tvLeaveUnlock, @NonNull TextView tvLockdown, @NonNull TextView tvManage,
      @NonNull TextView tvPin, @NonNull TextView tvUploadThumbnail,
      @NonNull ConstraintLayout unlockLayout,
      @NonNull ConstraintLayout uploadThumbnailLayout) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.doorLayout = doorLayout;
    this.doorLayoutMask = doorLayoutMask;
    this.itemsView = itemsView;
    this.ivImage = ivImage;
    this.ivLeaveUnlock = ivLeaveUnlock;
    this.ivLockdown = ivLockdown;
    this.ivManage = ivManage;
    this.ivPin = ivPin;
    this.leaveUnlockLayout = leaveUnlockLayout;
    this.lockdownLayout = lockdownLayout;
    this.manageLayout = manageLayout;
    this.pinLayout = pinLayout;
    this.tvLeaveUnlock = tvLeaveUnlock;
    this.tvLockdown = tvLockdown;
    this.tvManage = tvManage;
    this.tvPin = tvPin;
    this.tvUploadThumbnail = tvUploadThumbnail;
    this.unlockLayout = unlockLayout;
    this.uploadThumbnailLayout = uploadThumbnailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and
    // nothing is attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpDashboardUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false while the parent, if any, is passed so the inflater can create
    // matching layout parameters; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.ulp_dashboard_unlock_layout, parent, false);
    // addView runs before bind, so if bind later throws, the parent already holds the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpDashboardUnlockLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty-three lookups run in this order, and each failure breaks out with id naming the view
    // just sought. Only the return at the end leaves with a result, so the statements after the
    // block are reached solely on failure.
    missingId: {
      // A root that is not a ViewGroup makes every lookup return null, so such a root always fails
      // here on divider0.
      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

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

      id = R.id.doorLayout;
      DashboardLocationItemView doorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorLayout == null) {
        break missingId;
      }

      id = R.id.doorLayoutMask;
      View doorLayoutMask = ViewBindings.findChildViewById(rootView, id);
      if (doorLayoutMask == null) {
        break missingId;
      }

      id = R.id.itemsView;
      CardView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLeaveUnlock;
      ImageView ivLeaveUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveUnlock == null) {
        break missingId;
      }

      id = R.id.ivLockdown;
      ImageView ivLockdown = ViewBindings.findChildViewById(rootView, id);
      if (ivLockdown == null) {
        break missingId;
      }

      id = R.id.ivManage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      // The row containers are looked up after all icons, so a layout missing both an icon and its
      // container reports the icon's id.
      id = R.id.leaveUnlockLayout;
      ConstraintLayout leaveUnlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveUnlockLayout == null) {
        break missingId;
      }

      id = R.id.lockdownLayout;
      ConstraintLayout lockdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockdownLayout == null) {
        break missingId;
      }

      id = R.id.manageLayout;
      ConstraintLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.tvLeaveUnlock;
      TextView tvLeaveUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveUnlock == null) {
        break missingId;
      }

      id = R.id.tvLockdown;
      TextView tvLockdown = ViewBindings.findChildViewById(rootView, id);
      if (tvLockdown == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvUploadThumbnail;
      TextView tvUploadThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadThumbnail == null) {
        break missingId;
      }

      // unlockLayout and uploadThumbnailLayout are the last two lookups; failing on either one
      // means all twenty-one earlier views were found.
      id = R.id.unlockLayout;
      ConstraintLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.uploadThumbnailLayout;
      ConstraintLayout uploadThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadThumbnailLayout == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root of another class throws ClassCastException
      // only after all twenty-three children resolve.
      return new UlpDashboardUnlockLayoutBinding((ConstraintLayout) rootView, divider0, divider1,
          divider2, divider3, doorLayout, doorLayoutMask, itemsView, ivImage, ivLeaveUnlock,
          ivLockdown, ivManage, ivPin, leaveUnlockLayout, lockdownLayout, manageLayout, pinLayout,
          tvLeaveUnlock, tvLockdown, tvManage, tvPin, tvUploadThumbnail, unlockLayout,
          uploadThumbnailLayout);
    }
    // Example: if only tvPin is absent, the checks pass through ivPin and pinLayout, id holds
    // R.id.tvPin, and the message ends with that entry's package-qualified name while the three
    // remaining views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
