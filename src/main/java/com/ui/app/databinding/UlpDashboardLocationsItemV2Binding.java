/*
 * Gives typed access to the views of the second dashboard location row, whose root is a
 * ConstraintLayout and which adds a live-view block, a play icon and a tap-to-process text.
 * inflate creates it from ulp_dashboard_locations_item_v2 and then calls bind. bind finds ten
 * children in a fixed order and wraps the clState include in its own nested binding. Either every
 * field is set or binding stops with a NullPointerException naming the first missing ID.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardLocationsItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveView;

  /**
   * Holds a nested binding, not a view: it is built by UlpDashboardUnlockLayoutItemBinding.bind on
   * the view found as clState.
   */
  @NonNull
  public final UlpDashboardUnlockLayoutItemBinding clState;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final Flow stateFlow;

  @NonNull
  public final TextView tvLiveView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTap2Process;

  private UlpDashboardLocationsItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveView, @NonNull UlpDashboardUnlockLayoutItemBinding clState,
      @NonNull ImageView ivPinned, @NonNull ImageView ivPlayIcon, @NonNull ImageView ivWarn,
      @NonNull Flow stateFlow, @NonNull TextView tvLiveView, @NonNull TextView tvName,
      @NonNull TextView tvState, @NonNull TextView tvTap2Process) {
    this.rootView = rootView;
    this.clLiveView = clLiveView;
    this.clState = clState;
    this.ivPinned = ivPinned;
    this.ivPlayIcon = ivPlayIcon;
    this.ivWarn = ivWarn;
    this.stateFlow = stateFlow;
    this.tvLiveView = tvLiveView;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTap2Process = tvTap2Process;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation and binding always happen together here, so a created row is checked exactly like a
   * view passed straight to bind.
   */
  @NonNull
  public static UlpDashboardLocationsItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in the inflate call, so parent provides only layout params. Adding
    // to parent is done separately below, which keeps the inflated row as the returned root.
    View root = inflater.inflate(R.layout.ulp_dashboard_locations_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpDashboardLocationsItemV2Binding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first lookup that returns null, with id still set to that
    // lookup's ID. For example, if clState is absent, the block exits with id equal to
    // R.id.clState before ivPinned is tried.
    missingId: {
      id = R.id.clLiveView;
      ConstraintLayout clLiveView = ViewBindings.findChildViewById(rootView, id);
      if (clLiveView == null) {
        break missingId;
      }

      id = R.id.clState;
      View clState = ViewBindings.findChildViewById(rootView, id);
      if (clState == null) {
        break missingId;
      }
      // The include is wrapped right after its container is found, so its binding is built before
      // any of the later lookups run.
      UlpDashboardUnlockLayoutItemBinding binding_clState = UlpDashboardUnlockLayoutItemBinding.bind(clState);

      id = R.id.ivPinned;
      ImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivWarn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.stateFlow;
      Flow stateFlow = ViewBindings.findChildViewById(rootView, id);
      if (stateFlow == null) {
        break missingId;
      }

      id = R.id.tvLiveView;
      TextView tvLiveView = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTap2Process;
      TextView tvTap2Process = ViewBindings.findChildViewById(rootView, id);
      if (tvTap2Process == null) {
        break missingId;
      }

      // The final cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new UlpDashboardLocationsItemV2Binding((ConstraintLayout) rootView, clLiveView,
          binding_clState, ivPinned, ivPlayIcon, ivWarn, stateFlow, tvLiveView, tvName, tvState,
          tvTap2Process);
    }
    // The numeric ID left in id is turned into its full resource name, so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
