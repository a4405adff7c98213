/*
 * Connects a credential row layout with six required children under a `ConstraintLayout` root: a
 * `ComposeView`, a divider, two images, a `Flow` helper and one text view. `bind` checks them in
 * field order and throws a `NullPointerException` naming the first id not found. Otherwise it
 * casts the root and keeps the references.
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

public final class UumCredentialV2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hosts Compose content within the row; the caller sets its content through this field.
   */
  @NonNull
  public final ComposeView composeCheckSwitch;

  /**
   * Declared as a plain `View`, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivType;

  /**
   * A `ConstraintLayout` helper that lays out the views it references; it must still be present
   * for `bind` to succeed.
   */
  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView tvType;

  private UumCredentialV2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeCheckSwitch, @NonNull View divider, @NonNull ImageView ivTip,
      @NonNull ImageView ivType, @NonNull Flow titleFlow, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.composeCheckSwitch = composeCheckSwitch;
    this.divider = divider;
    this.ivTip = ivTip;
    this.ivType = ivType;
    this.titleFlow = titleFlow;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumCredentialV2ItemBinding bind(@NonNull View rootView) {
    // Each lookup is checked straight away, so the first absent id in the order
    // `composeCheckSwitch`, `divider`, `ivTip`, `ivType`, `titleFlow`, `tvType` ends the method.
    // For example, if `divider` and `tvType` are both missing, the message names `divider`.
    ComposeView composeCheckSwitch = ViewBindings.findChildViewById(rootView, R.id.composeCheckSwitch);
    if (composeCheckSwitch == null) {
      int id = R.id.composeCheckSwitch;
      // `getResourceName` gives the id's "package:type/entry" name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      int id = R.id.divider;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivTip = ViewBindings.findChildViewById(rootView, R.id.ivTip);
    if (ivTip == null) {
      int id = R.id.ivTip;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivType = ViewBindings.findChildViewById(rootView, R.id.ivType);
    if (ivType == null) {
      int id = R.id.ivType;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Flow titleFlow = ViewBindings.findChildViewById(rootView, R.id.titleFlow);
    if (titleFlow == null) {
      int id = R.id.titleFlow;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tvType);
    if (tvType == null) {
      int id = R.id.tvType;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when all six lookups succeed. The cast requires a `ConstraintLayout` root,
    // otherwise it throws a `ClassCastException`.
    return new UumCredentialV2ItemBinding((ConstraintLayout) rootView, composeCheckSwitch, divider,
        ivTip, ivType, titleFlow, tvType);
  }
}
