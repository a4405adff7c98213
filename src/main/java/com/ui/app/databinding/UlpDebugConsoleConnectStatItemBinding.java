/*
 * Binds a ConstraintLayout row with thirteen child views: five ConstraintLayout containers, one
 * Group and seven TextViews. bind walks those ids in a fixed order (containers first, then the
 * Group, then the TextViews) and stops at the first lookup that returns null. On success every
 * reference goes to the private constructor, so a built instance never holds a null view. On
 * failure nothing is built, and a NullPointerException carries the missing id's resource name.
 * getRoot returns the root view handed to bind.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDebugConsoleConnectStatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clApiTime;

  @NonNull
  public final ConstraintLayout clConsoleTime;

  @NonNull
  public final ConstraintLayout clLocalSdpTime;

  @NonNull
  public final ConstraintLayout clMqttTime;

  @NonNull
  public final ConstraintLayout clRemoteSdpTime;

  @NonNull
  public final Group groupRemote;

  @NonNull
  public final TextView tvApiTime;

  @NonNull
  public final TextView tvConsoleTime;

  @NonNull
  public final TextView tvLocalSdpTime;

  @NonNull
  public final TextView tvMqttTime;

  @NonNull
  public final TextView tvRemoteSdpTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor only stores its arguments and checks nothing; its callers must pass non-null
   * views, which bind ensures by null-checking each one first.
   */
  private UlpDebugConsoleConnectStatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApiTime, @NonNull ConstraintLayout clConsoleTime,
      @NonNull ConstraintLayout clLocalSdpTime, @NonNull ConstraintLayout clMqttTime,
      @NonNull ConstraintLayout clRemoteSdpTime, @NonNull Group groupRemote,
      @NonNull TextView tvApiTime, @NonNull TextView tvConsoleTime,
      @NonNull TextView tvLocalSdpTime, @NonNull TextView tvMqttTime,
      @NonNull TextView tvRemoteSdpTime, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clApiTime = clApiTime;
    this.clConsoleTime = clConsoleTime;
    this.clLocalSdpTime = clLocalSdpTime;
    this.clMqttTime = clMqttTime;
    this.clRemoteSdpTime = clRemoteSdpTime;
    this.groupRemote = groupRemote;
    this.tvApiTime = tvApiTime;
    this.tvConsoleTime = tvConsoleTime;
    this.tvLocalSdpTime = tvLocalSdpTime;
    this.tvMqttTime = tvMqttTime;
    this.tvRemoteSdpTime = tvRemoteSdpTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDebugConsoleConnectStatItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in sequence; a null from any of them breaks to the code after the
    // block, and the lookups after it are never tried.
    missingId: {
      id = R.id.clApiTime;
      ConstraintLayout clApiTime = ViewBindings.findChildViewById(rootView, id);
      if (clApiTime == null) {
        break missingId;
      }

      id = R.id.clConsoleTime;
      ConstraintLayout clConsoleTime = ViewBindings.findChildViewById(rootView, id);
      if (clConsoleTime == null) {
        break missingId;
      }

      id = R.id.clLocalSdpTime;
      ConstraintLayout clLocalSdpTime = ViewBindings.findChildViewById(rootView, id);
      if (clLocalSdpTime == null) {
        break missingId;
      }

      id = R.id.clMqttTime;
      ConstraintLayout clMqttTime = ViewBindings.findChildViewById(rootView, id);
      if (clMqttTime == null) {
        break missingId;
      }

      id = R.id.clRemoteSdpTime;
      ConstraintLayout clRemoteSdpTime = ViewBindings.findChildViewById(rootView, id);
      if (clRemoteSdpTime == null) {
        break missingId;
      }

      id = R.id.groupRemote;
      // findChildViewById is generic, so the type is checked only on this assignment; a view of
      // some other class at this id throws ClassCastException instead of taking the missing-id
      // path, and the same holds for every typed lookup here.
      Group groupRemote = ViewBindings.findChildViewById(rootView, id);
      if (groupRemote == null) {
        break missingId;
      }

      id = R.id.tvApiTime;
      TextView tvApiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApiTime == null) {
        break missingId;
      }

      id = R.id.tvConsoleTime;
      TextView tvConsoleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsoleTime == null) {
        break missingId;
      }

      id = R.id.tvLocalSdpTime;
      TextView tvLocalSdpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalSdpTime == null) {
        break missingId;
      }

      id = R.id.tvMqttTime;
      TextView tvMqttTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMqttTime == null) {
        break missingId;
      }

      id = R.id.tvRemoteSdpTime;
      TextView tvRemoteSdpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteSdpTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, which is also the field
      // order; swapping two TextViews would still compile but bind the wrong views.
      return new UlpDebugConsoleConnectStatItemBinding((ConstraintLayout) rootView, clApiTime,
          clConsoleTime, clLocalSdpTime, clMqttTime, clRemoteSdpTime, groupRemote, tvApiTime,
          tvConsoleTime, tvLocalSdpTime, tvMqttTime, tvRemoteSdpTime, tvTime, tvType);
    }
    // Example: clApiTime through tvMqttTime are found but tvRemoteSdpTime is not, so id holds
    // R.id.tvRemoteSdpTime and the exception names that id; tvTime and tvType are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
