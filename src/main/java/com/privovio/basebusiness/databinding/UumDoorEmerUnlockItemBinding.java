/*
 * Binds a ConstraintLayout-rooted unlock item made of an unlock icon, a success icon, a loading
 * indicator and three ConstraintLayout Group views, each of which sets visibility for its member
 * views together. bind is the single entry point and takes a view that already exists. For
 * example, UumDoorLeaveUnlockNormalItemBinding.bind passes in its nested unlockDefault,
 * unlockEntry and unlockExit views. bind checks six children in order and throws, naming the first
 * absent one.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;
import com.privovio.basebusiness.ui.widget.LoadingPointView;

public final class UumDoorEmerUnlockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivSuccess;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final LoadingPointView loadingView;

  @NonNull
  public final Group normalGroup;

  @NonNull
  public final Group successGroup;

  private UumDoorEmerUnlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivSuccess, @NonNull ImageView ivUnlock,
      @NonNull ConstraintLayout layoutContent, @NonNull Group loadingGroup,
      @NonNull LoadingPointView loadingView, @NonNull Group normalGroup,
      @NonNull Group successGroup) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.ivUnlock = ivUnlock;
    this.layoutContent = layoutContent;
    this.loadingGroup = loadingGroup;
    this.loadingView = loadingView;
    this.normalGroup = normalGroup;
    this.successGroup = successGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumDoorEmerUnlockItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // layoutContent is the root view itself, so it is cast rather than searched for, and id is
      // left unchanged. A root that is not a ConstraintLayout fails here with ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      // Each lookup assigns id first, so when a null breaks out, id names exactly that view. For
      // example, a layout lacking loadingGroup reports loadingGroup, even though ivSuccess and
      // ivUnlock were found.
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

      id = R.id.successGroup;
      Group successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      return new UumDoorEmerUnlockItemBinding((ConstraintLayout) rootView, ivSuccess, ivUnlock,
          layoutContent, loadingGroup, loadingView, normalGroup, successGroup);
    }
    // Reached only through break, because the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
