/*
 * Binds the hub-gate terminal detail item: a CardView root containing a content layout, four
 * HubGateTerminalSimpleView port views, a port-relay layout and a relay-details LinearLayout.
 * There is no inflate method, so the caller must obtain the layout's root and pass it in. bind
 * resolves the seven children in a fixed order and throws a NullPointerException naming the first
 * missing id.
 */
package com.ui.access.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.ui.base.widget.HubGateTerminalSimpleView;

public final class AccessHubGateTerminalDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * The four port fields share a type and differ only in id. There is no array of them, so code
   * that handles ports by number must map 1 to 4 onto these fields itself.
   */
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

  @NonNull
  public final LinearLayout relayDetailsLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind passes each view only after
   * its null check.
   */
  private AccessHubGateTerminalDetailItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout content, @NonNull HubGateTerminalSimpleView port1Layout,
      @NonNull HubGateTerminalSimpleView port2Layout,
      @NonNull HubGateTerminalSimpleView port3Layout,
      @NonNull HubGateTerminalSimpleView port4Layout, @NonNull ConstraintLayout portRelayLayout,
      @NonNull LinearLayout relayDetailsLayout) {
    this.rootView = rootView;
    this.content = content;
    this.port1Layout = port1Layout;
    this.port2Layout = port2Layout;
    this.port3Layout = port3Layout;
    this.port4Layout = port4Layout;
    this.portRelayLayout = portRelayLayout;
    this.relayDetailsLayout = relayDetailsLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessHubGateTerminalDetailItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view. For example, with
    // content and port1Layout found but port2Layout absent, the error reports R$id.port2Layout.
    int id;
    missingId: {
      id = R$id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R$id.relayDetailsLayout;
      LinearLayout relayDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (relayDetailsLayout == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException if bind is handed the root of
      // another layout.
      return new AccessHubGateTerminalDetailItemLayoutBinding((CardView) rootView, content,
          port1Layout, port2Layout, port3Layout, port4Layout, portRelayLayout, relayDetailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
