/*
 * Binds a LinearLayout-rooted item holding three copies of the normal unlock item. Each copy is
 * exposed as its own UumDoorLeaveUnlockNormalItemBinding rather than as a raw view. inflate
 * creates the tree and calls bind. bind resolves the three include roots in the order 1, 2, 3 and
 * binds each one fully before moving to the next.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UumDoorLeaveUnlockMultiBtnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UumDoorLeaveUnlockNormalItemBinding unlockBtn1Layout;

  @NonNull
  public final UumDoorLeaveUnlockNormalItemBinding unlockBtn2Layout;

  @NonNull
  public final UumDoorLeaveUnlockNormalItemBinding unlockBtn3Layout;

  private UumDoorLeaveUnlockMultiBtnItemBinding(@NonNull LinearLayout rootView,
      @NonNull UumDoorLeaveUnlockNormalItemBinding unlockBtn1Layout,
      @NonNull UumDoorLeaveUnlockNormalItemBinding unlockBtn2Layout,
      @NonNull UumDoorLeaveUnlockNormalItemBinding unlockBtn3Layout) {
    this.rootView = rootView;
    this.unlockBtn1Layout = unlockBtn1Layout;
    this.unlockBtn2Layout = unlockBtn2Layout;
    this.unlockBtn3Layout = unlockBtn3Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumDoorLeaveUnlockMultiBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root this layout's own LinearLayout, which bind casts.
    // Attaching happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.uum_door_leave_unlock_multi_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UumDoorLeaveUnlockMultiBtnItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.unlockBtn1Layout;
      View unlockBtn1Layout = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn1Layout == null) {
        break missingId;
      }
      // Button 1 is bound fully before button 2 is looked up, so a fault inside button 1's subtree
      // is reported even if button 2 or 3 is also absent.
      UumDoorLeaveUnlockNormalItemBinding binding_unlockBtn1Layout = UumDoorLeaveUnlockNormalItemBinding.bind(unlockBtn1Layout);

      id = R.id.unlockBtn2Layout;
      View unlockBtn2Layout = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn2Layout == null) {
        break missingId;
      }
      UumDoorLeaveUnlockNormalItemBinding binding_unlockBtn2Layout = UumDoorLeaveUnlockNormalItemBinding.bind(unlockBtn2Layout);

      // If the third include is absent, id equals R.id.unlockBtn3Layout at the break and the
      // message names unlockBtn3Layout. The first two nested bindings, already built, are
      // discarded.
      id = R.id.unlockBtn3Layout;
      View unlockBtn3Layout = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn3Layout == null) {
        break missingId;
      }
      UumDoorLeaveUnlockNormalItemBinding binding_unlockBtn3Layout = UumDoorLeaveUnlockNormalItemBinding.bind(unlockBtn3Layout);

      return new UumDoorLeaveUnlockMultiBtnItemBinding((LinearLayout) rootView,
          binding_unlockBtn1Layout, binding_unlockBtn2Layout, binding_unlockBtn3Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
