/*
 * Connects a credential row layout to typed fields for its nine required children: a
 * `ComposeView`, a divider, three images, a nested `ConstraintLayout`, a `Flow` helper and two
 * text views. `bind` looks each one up in a fixed order and throws a `NullPointerException` naming
 * the first id it cannot find. The root is then cast to `ConstraintLayout`. The object keeps only
 * these references.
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

public final class UumCredentialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hosts Compose content inside this view-based row; its content is set by the caller through
   * this field.
   */
  @NonNull
  public final ComposeView composeCheckSwitch;

  /**
   * Typed as a plain `View`, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivEarlyAccess;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivType;

  /**
   * A nested `ConstraintLayout`. The lookups search the whole subtree below the root, so views
   * placed inside it are still found.
   */
  @NonNull
  public final ConstraintLayout textLayout;

  /**
   * A `ConstraintLayout` helper that positions the views it references. It has no content of its
   * own, but it is still required here.
   */
  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvType;

  private UumCredentialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeCheckSwitch, @NonNull View divider,
      @NonNull ImageView ivEarlyAccess, @NonNull ImageView ivTip, @NonNull ImageView ivType,
      @NonNull ConstraintLayout textLayout, @NonNull Flow titleFlow, @NonNull TextView tvDesc,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.composeCheckSwitch = composeCheckSwitch;
    this.divider = divider;
    this.ivEarlyAccess = ivEarlyAccess;
    this.ivTip = ivTip;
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
  public static UumCredentialItemBinding bind(@NonNull View rootView) {
    // The checks run in field order, from `composeCheckSwitch` through `divider`, the images,
    // `textLayout`, `titleFlow`, `tvDesc` and `tvType`. The first missing id stops the method. For
    // example, if `ivTip` and `tvDesc` are both absent, only `ivTip` is reported.
    ComposeView composeCheckSwitch = ViewBindings.findChildViewById(rootView, R.id.composeCheckSwitch);
    if (composeCheckSwitch == null) {
      int id = R.id.composeCheckSwitch;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This lookup succeeds for a view of any class, because the declared type is `View`.
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      int id = R.id.divider;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivEarlyAccess = ViewBindings.findChildViewById(rootView, R.id.ivEarlyAccess);
    if (ivEarlyAccess == null) {
      int id = R.id.ivEarlyAccess;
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

    // A nested layout is found by its id like any other child, since the search descends through
    // every level below the root.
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

    // Reached only after all nine lookups succeed. The cast requires the passed view to be a
    // `ConstraintLayout`, otherwise it throws a `ClassCastException`.
    return new UumCredentialItemBinding((ConstraintLayout) rootView, composeCheckSwitch, divider,
        ivEarlyAccess, ivTip, ivType, textLayout, titleFlow, tvDesc, tvType);
  }
}
