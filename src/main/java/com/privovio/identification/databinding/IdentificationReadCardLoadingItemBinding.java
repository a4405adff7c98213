/*
 * Binds a card-reading loading row whose root is a LinearLayout to its description and retry
 * areas, a device image and three text views. bind searches the root for six ids in order and
 * reuses the root itself as loadingContent. It throws a NullPointerException naming the first id
 * it could not find.
 */
package com.privovio.identification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R$id;

public final class IdentificationReadCardLoadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final ImageView ivDevice;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout loadingContent;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReadTip;

  @NonNull
  public final TextView tvRetry;

  private IdentificationReadCardLoadingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descLayout, @NonNull ImageView ivDevice,
      @NonNull LinearLayout loadingContent, @NonNull LinearLayout retryLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvReadTip, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.ivDevice = ivDevice;
    this.loadingContent = loadingContent;
    this.retryLayout = retryLayout;
    this.tvDesc = tvDesc;
    this.tvReadTip = tvReadTip;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationReadCardLoadingItemBinding bind(@NonNull View rootView) {
    // Set before each search, so a break leaves the missing view's id in it.
    int id;
    missingId: {
      id = R$id.descLayout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R$id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // Cast, not searched for, so no id is needed for this step; a root that is not a
      // LinearLayout throws ClassCastException here, after descLayout and ivDevice were found.
      LinearLayout loadingContent = (LinearLayout) rootView;

      id = R$id.retryLayout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R$id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R$id.tvReadTip;
      TextView tvReadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTip == null) {
        break missingId;
      }

      id = R$id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new IdentificationReadCardLoadingItemBinding((LinearLayout) rootView, descLayout,
          ivDevice, loadingContent, retryLayout, tvDesc, tvReadTip, tvRetry);
    }
    // For example, if retryLayout is absent, id is R$id.retryLayout and tvDesc, tvReadTip and
    // tvRetry are never searched; the message names the full resource of retryLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
