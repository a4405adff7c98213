/*
 * Holds typed references to five views under a ConstraintLayout root: two ConstraintLayout
 * containers and three TextViews. bind resolves them one at a time in declaration order through
 * ViewBindings.findChildViewById. It then either builds the instance through the private
 * constructor or throws a NullPointerException naming the first id it could not find. The fields
 * are public and final, so callers read the views directly once bind returns, and getRoot gives
 * back the same root that was passed in.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDebugConsoleConnectStatAverageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDirect;

  @NonNull
  public final ConstraintLayout clMqttTime;

  @NonNull
  public final TextView tvDirect;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvTime;

  private UlpDebugConsoleConnectStatAverageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDirect, @NonNull ConstraintLayout clMqttTime,
      @NonNull TextView tvDirect, @NonNull TextView tvRemote, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clDirect = clDirect;
    this.clMqttTime = clMqttTime;
    this.tvDirect = tvDirect;
    this.tvRemote = tvRemote;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDebugConsoleConnectStatAverageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when the block is left early, id
    // names exactly the view that was missing.
    missingId: {
      id = R.id.clDirect;
      ConstraintLayout clDirect = ViewBindings.findChildViewById(rootView, id);
      if (clDirect == null) {
        break missingId;
      }

      id = R.id.clMqttTime;
      ConstraintLayout clMqttTime = ViewBindings.findChildViewById(rootView, id);
      if (clMqttTime == null) {
        break missingId;
      }

      id = R.id.tvDirect;
      TextView tvDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvDirect == null) {
        break missingId;
      }

      id = R.id.tvRemote;
      TextView tvRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvRemote == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself is not searched, only cast,
      // and a root of another class throws ClassCastException here.
      return new UlpDebugConsoleConnectStatAverageItemBinding((ConstraintLayout) rootView, clDirect,
          clMqttTime, tvDirect, tvRemote, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
