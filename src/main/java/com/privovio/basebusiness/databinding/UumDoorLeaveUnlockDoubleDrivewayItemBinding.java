/*
 * Binds a LinearLayout-rooted item holding two copies of the normal unlock item, one for entry and
 * one for exit, alongside an options area and an unlock label. bind finds the plain views first.
 * For each included item it then finds the item's root view and hands it to
 * UumDoorLeaveUnlockNormalItemBinding.bind, which in turn binds its own nested unlock items. One
 * call therefore builds a three-level tree of bindings, and an absent view at any level stops the
 * whole call with an exception.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UumDoorLeaveUnlockDoubleDrivewayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutOptionsV2;

  @NonNull
  public final Group optionsGroupV2;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final UumDoorLeaveUnlockNormalItemBinding unlockEntryLayout;

  @NonNull
  public final UumDoorLeaveUnlockNormalItemBinding unlockExitLayout;

  private UumDoorLeaveUnlockDoubleDrivewayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutOptionsV2, @NonNull Group optionsGroupV2,
      @NonNull TextView tvUnlock,
      @NonNull UumDoorLeaveUnlockNormalItemBinding unlockEntryLayout,
      @NonNull UumDoorLeaveUnlockNormalItemBinding unlockExitLayout) {
    this.rootView = rootView;
    this.layoutOptionsV2 = layoutOptionsV2;
    this.optionsGroupV2 = optionsGroupV2;
    this.tvUnlock = tvUnlock;
    this.unlockEntryLayout = unlockEntryLayout;
    this.unlockExitLayout = unlockExitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumDoorLeaveUnlockDoubleDrivewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's own root, so the LinearLayout cast in bind
    // holds. parent supplies only layout params unless addView attaches the view.
    View root = inflater.inflate(R.layout.uum_door_leave_unlock_double_driveway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UumDoorLeaveUnlockDoubleDrivewayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutOptionsV2;
      ConstraintLayout layoutOptionsV2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsV2 == null) {
        break missingId;
      }

      id = R.id.optionsGroupV2;
      Group optionsGroupV2 = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroupV2 == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The include is first looked up as a plain View, so a missing include is reported by this
      // class under unlockEntryLayout. Only a view that was found is passed on to the nested bind.
      id = R.id.unlockEntryLayout;
      View unlockEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockEntryLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the inner id, such as
      // ivSuccess. That exception leaves this method without touching id or the message below.
      UumDoorLeaveUnlockNormalItemBinding binding_unlockEntryLayout = UumDoorLeaveUnlockNormalItemBinding.bind(unlockEntryLayout);

      id = R.id.unlockExitLayout;
      View unlockExitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockExitLayout == null) {
        break missingId;
      }
      // Exit is bound after entry, so if both includes lack an inner view, the exception comes
      // from the entry one.
      UumDoorLeaveUnlockNormalItemBinding binding_unlockExitLayout = UumDoorLeaveUnlockNormalItemBinding.bind(unlockExitLayout);

      return new UumDoorLeaveUnlockDoubleDrivewayItemBinding((LinearLayout) rootView,
          layoutOptionsV2, optionsGroupV2, tvUnlock, binding_unlockEntryLayout,
          binding_unlockExitLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
