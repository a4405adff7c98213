/*
 * Connects a credential row variant with a state image to typed fields for its eight required
 * children, under a `ConstraintLayout` root. `bind` checks each id in field order and throws a
 * `NullPointerException` naming the first one absent. It then casts the root and stores the
 * references. The object holds no other state.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UumCredentialStateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hosts Compose content inside this view-based row; its content is set by the caller.
   */
  @NonNull
  public final ComposeView composeCheckSwitch;

  /**
   * Typed as a plain `View`, so the layout may use any widget class for it.
   */
  @NonNull
  public final View divider;

  /**
   * The image this row variant uses for state; the lookup requires it alongside `ivType`.
   */
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ConstraintLayout textLayout;

  /**
   * A `ConstraintLayout` helper that arranges its referenced views. It is required even though it
   * shows nothing itself.
   */
  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvType;

  private UumCredentialStateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeCheckSwitch, @NonNull View divider, @NonNull ImageView ivState,
      @NonNull ImageView ivType, @NonNull ConstraintLayout textLayout, @NonNull Flow titleFlow,
      @NonNull TextView tvDesc, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.composeCheckSwitch = composeCheckSwitch;
    this.divider = divider;
    this.ivState = ivState;
    this.ivType = ivType;
    this.textLayout = textLayout;
    this.titleFlow = titleFlow;
    this.tvDesc = tvDesc;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumCredentialStateItemBinding bind(@NonNull View rootView) {
    // The lookups run from `composeCheckSwitch` to `tvType`, and only the first missing id is
    // reported. For example, with `ivState` and `tvType` both absent, the message names `ivState`.
    ComposeView composeCheckSwitch = ViewBindings.findChildViewById(rootView, R.id.composeCheckSwitch);
    if (composeCheckSwitch == null) {
      int id = R.id.composeCheckSwitch;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      int id = R.id.divider;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivState = ViewBindings.findChildViewById(rootView, R.id.ivState);
    if (ivState == null) {
      int id = R.id.ivState;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivType = ViewBindings.findChildViewById(rootView, R.id.ivType);
    if (ivType == null) {
      int id = R.id.ivType;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views nested inside this layout are still reachable by the later lookups, because the search
    // covers the whole subtree below the root.
    ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, R.id.textLayout);
    if (textLayout == null) {
      int id = R.id.textLayout;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Flow titleFlow = ViewBindings.findChildViewById(rootView, R.id.titleFlow);
    if (titleFlow == null) {
      int id = R.id.titleFlow;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
    if (tvDesc == null) {
      int id = R.id.tvDesc;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tvType);
    if (tvType == null) {
      int id = R.id.tvType;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a `ConstraintLayout`, otherwise it throws a
    // `ClassCastException`. It runs only after every lookup has succeeded.
    return new UumCredentialStateItemBinding((ConstraintLayout) rootView, composeCheckSwitch,
        divider, ivState, ivType, textLayout, titleFlow, tvDesc, tvType);
  }
}
