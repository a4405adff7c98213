/*
 * Binds the normal unlock item, a ConstraintLayout-rooted layout. Its fields cover an unlock
 * button with loading and success states, a countdown, an options area, and three nested
 * UumDoorEmerUnlockItemBinding items for default, entry and exit. The many Group fields each set
 * the visibility of their member views together. inflate delegates to bind, which checks each view
 * in a fixed order, binds each nested item through UumDoorEmerUnlockItemBinding.bind, and throws
 * naming the first view not found. The double-driveway and multi-button items nest this binding in
 * turn.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.ui.widget.LoadingPointView;

public final class UumDoorLeaveUnlockNormalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final ImageFilterView ivSuccess;

  @NonNull
  public final ImageView ivUnlock;

  /**
   * Holds the same object as getRoot(), typed as ConstraintLayout, because bind assigns the root
   * itself here.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutCountDown;

  @NonNull
  public final ConstraintLayout layoutOptions;

  @NonNull
  public final ConstraintLayout layoutUnlock;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final LoadingPointView loadingView;

  @NonNull
  public final Group normalGroup;

  @NonNull
  public final Group normalSubGroup;

  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final Group successGroup;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Nested binding built from the included view with id unlockDefault. Its own fields are looked
   * up under that view.
   */
  @NonNull
  public final UumDoorEmerUnlockItemBinding unlockDefault;

  @NonNull
  public final Group unlockDefaultGroup;

  @NonNull
  public final Group unlockDoubleGroup;

  /**
   * unlockEntry and unlockExit are built the same way as unlockDefault, each from its own include
   * root.
   */
  @NonNull
  public final UumDoorEmerUnlockItemBinding unlockEntry;

  @NonNull
  public final UumDoorEmerUnlockItemBinding unlockExit;

  /**
   * Takes every view that bind has already resolved. Being private, it can be called only from
   * within this class, and bind is the one caller.
   */
  private UumDoorLeaveUnlockNormalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout endLayout, @NonNull ImageFilterView ivSuccess,
      @NonNull ImageView ivUnlock, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutCountDown, @NonNull ConstraintLayout layoutOptions,
      @NonNull ConstraintLayout layoutUnlock, @NonNull Group loadingGroup,
      @NonNull LoadingPointView loadingView, @NonNull Group normalGroup,
      @NonNull Group normalSubGroup, @NonNull Group optionsGroup, @NonNull Group successGroup,
      @NonNull TextView tvCountDown, @NonNull TextView tvOptions, @NonNull TextView tvUnlock,
      @NonNull UumDoorEmerUnlockItemBinding unlockDefault, @NonNull Group unlockDefaultGroup,
      @NonNull Group unlockDoubleGroup, @NonNull UumDoorEmerUnlockItemBinding unlockEntry,
      @NonNull UumDoorEmerUnlockItemBinding unlockExit) {
    this.rootView = rootView;
    this.endLayout = endLayout;
    this.ivSuccess = ivSuccess;
    this.ivUnlock = ivUnlock;
    this.layoutContent = layoutContent;
    this.layoutCountDown = layoutCountDown;
    this.layoutOptions = layoutOptions;
    this.layoutUnlock = layoutUnlock;
    this.loadingGroup = loadingGroup;
    this.loadingView = loadingView;
    this.normalGroup = normalGroup;
    this.normalSubGroup = normalSubGroup;
    this.optionsGroup = optionsGroup;
    this.successGroup = successGroup;
    this.tvCountDown = tvCountDown;
    this.tvOptions = tvOptions;
    this.tvUnlock = tvUnlock;
    this.unlockDefault = unlockDefault;
    this.unlockDefaultGroup = unlockDefaultGroup;
    this.unlockDoubleGroup = unlockDoubleGroup;
    this.unlockEntry = unlockEntry;
    this.unlockExit = unlockExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumDoorLeaveUnlockNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view this layout's own ConstraintLayout. bind casts it
    // twice, once for rootView and once for layoutContent.
    View root = inflater.inflate(R.layout.uum_door_leave_unlock_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UumDoorLeaveUnlockNormalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first one that returns null
      // decides which name the exception carries.
      id = R.id.endLayout;
      ConstraintLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageFilterView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the content layout. id keeps R.id.ivUnlock,
      // which cannot be reported because no break comes before the next assignment.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.layoutCountDown;
      ConstraintLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      ConstraintLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutUnlock;
      ConstraintLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingPointView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.normalGroup;
      Group normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.normalSubGroup;
      Group normalSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalSubGroup == null) {
        break missingId;
      }

      id = R.id.optionsGroup;
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.successGroup;
      Group successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The include root is first found as a plain View, so its absence is reported under
      // unlockDefault by this method. A root that is present is then passed to the nested bind.
      id = R.id.unlockDefault;
      View unlockDefault = ViewBindings.findChildViewById(rootView, id);
      if (unlockDefault == null) {
        break missingId;
      }
      // UumDoorEmerUnlockItemBinding.bind checks ivSuccess, ivUnlock, loadingGroup, loadingView,
      // normalGroup and successGroup under this view. It throws its own exception naming the first
      // absent one, so a fault inside the include never reaches the message below.
      UumDoorEmerUnlockItemBinding binding_unlockDefault = UumDoorEmerUnlockItemBinding.bind(unlockDefault);

      id = R.id.unlockDefaultGroup;
      Group unlockDefaultGroup = ViewBindings.findChildViewById(rootView, id);
      if (unlockDefaultGroup == null) {
        break missingId;
      }

      id = R.id.unlockDoubleGroup;
      Group unlockDoubleGroup = ViewBindings.findChildViewById(rootView, id);
      if (unlockDoubleGroup == null) {
        break missingId;
      }

      // Entry and exit are bound after default, so a fault in the default include is reported
      // first even if entry or exit is also broken.
      id = R.id.unlockEntry;
      View unlockEntry = ViewBindings.findChildViewById(rootView, id);
      if (unlockEntry == null) {
        break missingId;
      }
      UumDoorEmerUnlockItemBinding binding_unlockEntry = UumDoorEmerUnlockItemBinding.bind(unlockEntry);

      id = R.id.unlockExit;
      View unlockExit = ViewBindings.findChildViewById(rootView, id);
      if (unlockExit == null) {
        break missingId;
      }
      UumDoorEmerUnlockItemBinding binding_unlockExit = UumDoorEmerUnlockItemBinding.bind(unlockExit);

      // Reached only when all twenty-one public fields were resolved, so every field on the
      // returned binding holds a view or a nested binding.
      return new UumDoorLeaveUnlockNormalItemBinding((ConstraintLayout) rootView, endLayout,
          ivSuccess, ivUnlock, layoutContent, layoutCountDown, layoutOptions, layoutUnlock,
          loadingGroup, loadingView, normalGroup, normalSubGroup, optionsGroup, successGroup,
          tvCountDown, tvOptions, tvUnlock, binding_unlockDefault, unlockDefaultGroup,
          unlockDoubleGroup, binding_unlockEntry, binding_unlockExit);
    }
    // For example, a layout without tvCountDown ends here with id equal to R.id.tvCountDown. The
    // message then has the form Missing required view with ID: package:id/tvCountDown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
