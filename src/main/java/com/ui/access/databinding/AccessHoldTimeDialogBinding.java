/*
 * Gives typed access to the hold-time dialog layout: a CoordinatorLayout root with an action-bar
 * layout, three text views and a WheelView. inflate builds the layout and passes its root to bind.
 * bind resolves the five children in a fixed order and throws a NullPointerException naming the
 * first missing id. The resulting fields stay fixed for the life of the binding.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;
import com.privovio.basebusiness.ui.wheelview.view.WheelView;

public final class AccessHoldTimeDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * If a view of another class carries this id, the assignment in bind throws ClassCastException,
   * since findChildViewById casts its result to the variable's type.
   */
  @NonNull
  public final WheelView wheelView;

  private AccessHoldTimeDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout layoutActionBar, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvTitle, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessHoldTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.access_hold_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessHoldTimeDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report which view was missing.
    int id;
    missingId: {
      id = R$id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R$id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, which is what lets the constructor's
      // @NonNull parameters hold.
      return new AccessHoldTimeDialogBinding((CoordinatorLayout) rootView, layoutActionBar, tvCancel,
          tvDone, tvTitle, wheelView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing wheel view yields one ending in id/wheelView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
