/*
 * Gives typed, null-checked access to the fourteen child views of an inflated layout whose root is
 * a LinearLayout, so callers look each view up once instead of calling findViewById repeatedly.
 * Callers pass an already inflated root view to bind. bind looks the IDs up in a fixed order and
 * stops at the first one with no matching view, throwing with that ID's resource name. Only when
 * every lookup succeeds does it build the object through the private constructor. After that the
 * public final fields and getRoot give direct access with no further searching.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.ui.access.app.R;

public final class UlpConsoleDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llForget;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Typed as the swipe library's SwipeLayout, so the view under this ID must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private UlpConsoleDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View divider,
      @NonNull ConstraintLayout endLayout, @NonNull ImageView ivArrow, @NonNull ImageView ivDevice,
      @NonNull ImageView ivState, @NonNull LinearLayout llForget,
      @NonNull ConstraintLayout summaryLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvInvited, @NonNull TextView tvIp, @NonNull TextView tvLocal,
      @NonNull TextView tvName, @NonNull TextView tvOffline) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.endLayout = endLayout;
    this.ivArrow = ivArrow;
    this.ivDevice = ivDevice;
    this.ivState = ivState;
    this.llForget = llForget;
    this.summaryLayout = summaryLayout;
    this.swipeLayout = swipeLayout;
    this.tvInvited = tvInvited;
    this.tvIp = tvIp;
    this.tvLocal = tvLocal;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpConsoleDeviceItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a break leaves it set to the ID that was not found,
    // and the message after the block reports that ID.
    int id;
    // A labeled block serves as one exit for all lookup failures: any null result breaks out to
    // the throw below and skips the constructor call.
    missingId: {
      id = R.id.content;
      // findChildViewById searches below rootView, not rootView itself; assigning its generic
      // result to ConstraintLayout casts it, so a view of another class under this ID throws
      // ClassCastException here instead of returning null.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endLayout;
      ConstraintLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.llForget;
      LinearLayout llForget = ViewBindings.findChildViewById(rootView, id);
      if (llForget == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvInvited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all fourteen lookups have passed.
      return new UlpConsoleDeviceItemBinding((LinearLayout) rootView, content, divider, endLayout,
          ivArrow, ivDevice, ivState, llForget, summaryLayout, swipeLayout, tvInvited, tvIp, tvLocal,
          tvName, tvOffline);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName turns the
    // number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
