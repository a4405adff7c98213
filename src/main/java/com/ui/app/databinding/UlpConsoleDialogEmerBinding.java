/*
 * Gives typed, null-checked access to the thirteen child views of a dialog layout whose root is a
 * CardView. Either inflate overload inflates R.layout.ulp_console_dialog_emer and hands the root
 * to bind. Callers that already have an inflated view call bind directly. bind finds each required
 * ID in a fixed order and throws on the first one missing, naming it. It constructs the object
 * only when all lookups succeed, so every field is non-null once an instance exists.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;
import com.privovio.basebusiness.ui.widget.LoadingPointView;

public final class UlpConsoleDialogEmerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEvacuation;

  @NonNull
  public final ImageView ivLockdown;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final ConstraintLayout layoutEvacuation;

  @NonNull
  public final ConstraintLayout layoutLockdown;

  /**
   * A custom view class from the basebusiness widget package; the lookup in bind casts to it, so
   * the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final LoadingPointView loadingView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEvacuation;

  @NonNull
  public final TextView tvLockdown;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private UlpConsoleDialogEmerBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivEvacuation, @NonNull ImageView ivLockdown,
      @NonNull ConstraintLayout layoutConfirm, @NonNull ConstraintLayout layoutEvacuation,
      @NonNull ConstraintLayout layoutLockdown, @NonNull LoadingPointView loadingView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvEvacuation,
      @NonNull TextView tvLockdown, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEvacuation = ivEvacuation;
    this.ivLockdown = ivLockdown;
    this.layoutConfirm = layoutConfirm;
    this.layoutEvacuation = layoutEvacuation;
    this.layoutLockdown = layoutLockdown;
    this.loadingView = loadingView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEvacuation = tvEvacuation;
    this.tvLockdown = tvLockdown;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpConsoleDialogEmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent; with true and null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static UlpConsoleDialogEmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: a given parent still supplies layout params for
    // the root, and attaching is done separately below so that root stays the inflated layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.ulp_console_dialog_emer, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params the inflate call
      // produced from that parent.
      parent.addView(root);
    }
    // Binds the fresh root; a layout lacking any required ID throws here, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static UlpConsoleDialogEmerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Any null lookup breaks to the throw after the block, skipping construction.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEvacuation;
      ImageView ivEvacuation = ViewBindings.findChildViewById(rootView, id);
      if (ivEvacuation == null) {
        break missingId;
      }

      id = R.id.ivLockdown;
      ImageView ivLockdown = ViewBindings.findChildViewById(rootView, id);
      if (ivLockdown == null) {
        break missingId;
      }

      id = R.id.layoutConfirm;
      ConstraintLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layoutEvacuation;
      ConstraintLayout layoutEvacuation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvacuation == null) {
        break missingId;
      }

      id = R.id.layoutLockdown;
      ConstraintLayout layoutLockdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockdown == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingPointView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEvacuation;
      TextView tvEvacuation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvacuation == null) {
        break missingId;
      }

      id = R.id.tvLockdown;
      TextView tvLockdown = ViewBindings.findChildViewById(rootView, id);
      if (tvLockdown == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a CardView; another root class throws ClassCastException here.
      return new UlpConsoleDialogEmerBinding((CardView) rootView, ivClose, ivEvacuation, ivLockdown,
          layoutConfirm, layoutEvacuation, layoutLockdown, loadingView, tvCancel, tvConfirm,
          tvEvacuation, tvLockdown, tvTip, tvTitle);
    }
    // getResourceName gives the package:type/name form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
