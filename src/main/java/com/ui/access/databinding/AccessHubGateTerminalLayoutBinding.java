/*
 * Binds the hub-gate terminal card: a CardView root with a content layout, a nested manageContent
 * CardView, four port views and a port-relay layout. There is no inflate method, so callers obtain
 * the root view themselves and call bind. bind finds the seven children by id in order and throws
 * a NullPointerException naming the first one missing. The fields then stay tied to that
 * hierarchy.
 */
package com.ui.access.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.ui.base.widget.HubGateTerminalSimpleView;

public final class AccessHubGateTerminalLayoutBinding implements ViewBinding {
  /**
   * Same class as manageContent but a different view: getRoot() returns this outer card, while
   * manageContent is a descendant found by id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView manageContent;

  @NonNull
  public final HubGateTerminalSimpleView port1Layout;

  @NonNull
  public final HubGateTerminalSimpleView port2Layout;

  @NonNull
  public final HubGateTerminalSimpleView port3Layout;

  @NonNull
  public final HubGateTerminalSimpleView port4Layout;

  @NonNull
  public final ConstraintLayout portRelayLayout;

  private AccessHubGateTerminalLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout content, @NonNull CardView manageContent,
      @NonNull HubGateTerminalSimpleView port1Layout,
      @NonNull HubGateTerminalSimpleView port2Layout,
      @NonNull HubGateTerminalSimpleView port3Layout,
      @NonNull HubGateTerminalSimpleView port4Layout, @NonNull ConstraintLayout portRelayLayout) {
    this.rootView = rootView;
    this.content = content;
    this.manageContent = manageContent;
    this.port1Layout = port1Layout;
    this.port2Layout = port2Layout;
    this.port3Layout = port3Layout;
    this.port4Layout = port4Layout;
    this.portRelayLayout = portRelayLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessHubGateTerminalLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception message after a break names exactly
    // the view that was not found.
    int id;
    missingId: {
      id = R$id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R$id.manageContent;
      // findChildViewById searches only the descendants of rootView, so the root card never
      // satisfies this lookup even though it is also a CardView.
      CardView manageContent = ViewBindings.findChildViewById(rootView, id);
      if (manageContent == null) {
        break missingId;
      }

      id = R$id.port1Layout;
      HubGateTerminalSimpleView port1Layout = ViewBindings.findChildViewById(rootView, id);
      if (port1Layout == null) {
        break missingId;
      }

      id = R$id.port2Layout;
      HubGateTerminalSimpleView port2Layout = ViewBindings.findChildViewById(rootView, id);
      if (port2Layout == null) {
        break missingId;
      }

      id = R$id.port3Layout;
      HubGateTerminalSimpleView port3Layout = ViewBindings.findChildViewById(rootView, id);
      if (port3Layout == null) {
        break missingId;
      }

      id = R$id.port4Layout;
      HubGateTerminalSimpleView port4Layout = ViewBindings.findChildViewById(rootView, id);
      if (port4Layout == null) {
        break missingId;
      }

      id = R$id.portRelayLayout;
      ConstraintLayout portRelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (portRelayLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a CardView.
      return new AccessHubGateTerminalLayoutBinding((CardView) rootView, content, manageContent,
          port1Layout, port2Layout, port3Layout, port4Layout, portRelayLayout);
    }
    // For example, a root lacking port3Layout leaves id at R$id.port3Layout. getResourceName turns
    // that into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
