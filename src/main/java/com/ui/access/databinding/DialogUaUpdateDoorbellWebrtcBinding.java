/*
 * Binds a dialog layout with a LinearLayout root that holds a title, an OK text, and two icon,
 * title and content groups named for Pro and Ua. inflate builds the tree, optionally attaches it,
 * then passes its root to bind; bind looks up all eight children by ID in field order. Every field
 * is non-null once constructed, since the private constructor is reached only after all lookups
 * succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class DialogUaUpdateDoorbellWebrtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProIcon;

  @NonNull
  public final ImageView ivUaIcon;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProContent;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUaContent;

  @NonNull
  public final TextView tvUaTitle;

  private DialogUaUpdateDoorbellWebrtcBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProIcon, @NonNull ImageView ivUaIcon, @NonNull TextView tvOk,
      @NonNull TextView tvProContent, @NonNull TextView tvProTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUaContent, @NonNull TextView tvUaTitle) {
    this.rootView = rootView;
    this.ivProIcon = ivProIcon;
    this.ivUaIcon = ivUaIcon;
    this.tvOk = tvOk;
    this.tvProContent = tvProContent;
    this.tvProTitle = tvProTitle;
    this.tvTitle = tvTitle;
    this.tvUaContent = tvUaContent;
    this.tvUaTitle = tvUaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static DialogUaUpdateDoorbellWebrtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // needs both to find the children and to cast to LinearLayout.
    View root = inflater.inflate(R$layout.dialog_ua_update_doorbell_webrtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUaUpdateDoorbellWebrtcBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Eight lookups, each breaking out to the throw on null; for example, if tvProTitle is absent,
    // id still equals R$id.tvProTitle when the block exits and the message names it.
    missingId: {
      id = R$id.ivProIcon;
      ImageView ivProIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProIcon == null) {
        break missingId;
      }

      id = R$id.ivUaIcon;
      ImageView ivUaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUaIcon == null) {
        break missingId;
      }

      id = R$id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R$id.tvProContent;
      TextView tvProContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProContent == null) {
        break missingId;
      }

      id = R$id.tvProTitle;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.tvUaContent;
      TextView tvUaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUaContent == null) {
        break missingId;
      }

      id = R$id.tvUaTitle;
      TextView tvUaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUaTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root type raises ClassCastException
      // instead of the missing-view error.
      return new DialogUaUpdateDoorbellWebrtcBinding((LinearLayout) rootView, ivProIcon, ivUaIcon,
          tvOk, tvProContent, tvProTitle, tvTitle, tvUaContent, tvUaTitle);
    }
    // Converts the failing ID to its resource name so the exception text identifies which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
