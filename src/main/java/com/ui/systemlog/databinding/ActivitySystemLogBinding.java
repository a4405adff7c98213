/*
 * Binds the activity_system_log layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up the connection status view and the
 * Compose host by ID and returns a binding that holds them, or throws naming the first ID it
 * cannot find. getRoot returns the ConstraintLayout that bind was given.
 */
package com.ui.systemlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.systemlog.R$id;
import com.ui.systemlog.R$layout;
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectionStatusView;

public final class ActivitySystemLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConnectionStatusView connectionStatusView;

  @NonNull
  public final ComposeView content;

  private ActivitySystemLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectionStatusView connectionStatusView, @NonNull ComposeView content) {
    this.rootView = rootView;
    this.connectionStatusView = connectionStatusView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for layout params while
    // still returning root itself. Attaching is done by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R$layout.activity_system_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R$id.connectionStatusView;
      ConnectionStatusView connectionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusView == null) {
        break missingId;
      }

      id = R$id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySystemLogBinding((ConstraintLayout) rootView, connectionStatusView,
          content);
    }
    // id still holds the last ID tried. For a root that has connectionStatusView but no content,
    // the message names the content resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
