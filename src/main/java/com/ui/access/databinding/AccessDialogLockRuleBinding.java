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

import com.ui.access.R;

/**
 * The views of access_dialog_lock_rule.xml that its callers read, in the view binding generator's form.
 */
public final class AccessDialogLockRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLeaveUnlocked;

  @NonNull
  public final TextView tvLockDown;

  @NonNull
  public final TextView tvUnlock10;

  @NonNull
  public final TextView tvUnlock30;

  @NonNull
  public final TextView tvUnlock60;

  private AccessDialogLockRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvLeaveUnlocked, @NonNull TextView tvLockDown, @NonNull TextView tvUnlock10, @NonNull TextView tvUnlock30, @NonNull TextView tvUnlock60) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvLeaveUnlocked = tvLeaveUnlocked;
    this.tvLockDown = tvLockDown;
    this.tvUnlock10 = tvUnlock10;
    this.tvUnlock30 = tvUnlock30;
    this.tvUnlock60 = tvUnlock60;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDialogLockRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessDialogLockRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_dialog_lock_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessDialogLockRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLeaveUnlocked;
      TextView tvLeaveUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveUnlocked == null) {
        break missingId;
      }

      id = R.id.tvLockDown;
      TextView tvLockDown = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDown == null) {
        break missingId;
      }

      id = R.id.tvUnlock10;
      TextView tvUnlock10 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock10 == null) {
        break missingId;
      }

      id = R.id.tvUnlock30;
      TextView tvUnlock30 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock30 == null) {
        break missingId;
      }

      id = R.id.tvUnlock60;
      TextView tvUnlock60 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock60 == null) {
        break missingId;
      }

      return new AccessDialogLockRuleBinding((LinearLayout) rootView, ivClose, tvCancel, tvLeaveUnlocked, tvLockDown, tvUnlock10, tvUnlock30, tvUnlock60);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
