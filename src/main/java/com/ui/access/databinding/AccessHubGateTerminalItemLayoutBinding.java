/*
 * Binds the hub-gate terminal item layout to typed fields: a selection background view, a warning
 * icon, two relay layouts and two door text views. inflate creates the layout without attaching
 * it, optionally adds it to the parent, and hands the root to bind. bind checks six ids in order
 * and throws a NullPointerException naming the first one absent.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessHubGateTerminalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class may carry this id without breaking the lookup.
   */
  @NonNull
  public final View bgSelected;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final ConstraintLayout relayLayout;

  @NonNull
  public final LinearLayout relayLineLayout;

  @NonNull
  public final TextView tvDoor;

  @NonNull
  public final TextView tvDoorTip;

  private AccessHubGateTerminalItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgSelected, @NonNull ImageView ivWarn, @NonNull ConstraintLayout relayLayout,
      @NonNull LinearLayout relayLineLayout, @NonNull TextView tvDoor,
      @NonNull TextView tvDoorTip) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.ivWarn = ivWarn;
    this.relayLayout = relayLayout;
    this.relayLineLayout = relayLineLayout;
    this.tvDoor = tvDoor;
    this.tvDoorTip = tvDoorTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessHubGateTerminalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout parameters against parent,
    // while the inflater does not add the root. Adding is done just below, only when
    // attachToParent asks for it.
    View root = inflater.inflate(R$layout.access_hub_gate_terminal_item_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessHubGateTerminalItemLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup; the error path reads it to name the first view that came back
    // null.
    int id;
    missingId: {
      id = R$id.bgSelected;
      View bgSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R$id.ivWarn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R$id.relayLayout;
      ConstraintLayout relayLayout = ViewBindings.findChildViewById(rootView, id);
      if (relayLayout == null) {
        break missingId;
      }

      id = R$id.relayLineLayout;
      LinearLayout relayLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (relayLineLayout == null) {
        break missingId;
      }

      id = R$id.tvDoor;
      TextView tvDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoor == null) {
        break missingId;
      }

      id = R$id.tvDoorTip;
      TextView tvDoorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorTip == null) {
        break missingId;
      }

      return new AccessHubGateTerminalItemLayoutBinding((ConstraintLayout) rootView, bgSelected,
          ivWarn, relayLayout, relayLineLayout, tvDoor, tvDoorTip);
    }
    // Reached only by a break. For example, a root with bgSelected and ivWarn but no relayLayout
    // ends here with id equal to R$id.relayLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
