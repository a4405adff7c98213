/*
 * Binds the views of the dialog_rtc_select_device_dialog layout, whose root is a
 * CoordinatorLayout, to typed fields for a content container, a close icon and a title. inflate
 * always inflates without attaching, adds the root to the parent only when asked, and then calls
 * bind. bind looks up the three children in order and returns a binding only if all exist.
 * Otherwise it throws naming the first missing id.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R$id;
import com.ui.rtc.R$layout;

public final class DialogRtcSelectDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogRtcSelectDeviceDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtcSelectDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument overload exists, so callers must pass a parent, which may be null,
    // and an attach flag. Attach is false here so the parent only lends layout params.
    View root = inflater.inflate(R$layout.dialog_rtc_select_device_dialog, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtcSelectDeviceDialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error message.
    int id;
    // Checks go contentLayout, ivClose, tvTitle; when both ivClose and tvTitle are missing, only
    // ivClose is reported, because the block is left at the first failure.
    missingId: {
      id = R$id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R$id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type fails this cast after all three
      // children are found.
      return new DialogRtcSelectDeviceDialogBinding((CoordinatorLayout) rootView, contentLayout,
          ivClose, tvTitle);
    }
    // Turns the integer id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
