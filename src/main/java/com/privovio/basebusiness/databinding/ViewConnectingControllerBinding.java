/*
 * Binds a connection-progress view: a ConstraintLayout root holding phone, internet and controller
 * icons, two ConnectingStepProgressView instances, a status area with a label, a connected icon
 * and two containers, a reconnect Button and a troubleshooting TextView. inflate inflates
 * view_connecting_controller, optionally adds it to a parent, and hands the root to bind. Only the
 * three-argument inflate is offered. bind resolves eleven children by id in a fixed order and
 * either returns a binding whose fields are all non-null or throws a NullPointerException naming
 * the first id it could not find. Callers drive the views through the public fields, and the class
 * only holds them.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectingStepProgressView;

public final class ViewConnectingControllerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, the ViewBinding accessor for the outermost view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectingController;

  @NonNull
  public final ConnectingStepProgressView connectingControllerStatus;

  @NonNull
  public final ImageView connectingInternet;

  @NonNull
  public final ConnectingStepProgressView connectingInternetStatus;

  @NonNull
  public final ImageView connectingPhone;

  @NonNull
  public final ImageView connectionStatusConnected;

  @NonNull
  public final TextView connectionStatusLabel;

  @NonNull
  public final ConstraintLayout connectionStatusLayout;

  @NonNull
  public final LinearLayout connectionStatusView;

  @NonNull
  public final Button reconnect;

  @NonNull
  public final TextView troubleshootingSuggestions;

  private ViewConnectingControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectingController,
      @NonNull ConnectingStepProgressView connectingControllerStatus,
      @NonNull ImageView connectingInternet,
      @NonNull ConnectingStepProgressView connectingInternetStatus,
      @NonNull ImageView connectingPhone, @NonNull ImageView connectionStatusConnected,
      @NonNull TextView connectionStatusLabel, @NonNull ConstraintLayout connectionStatusLayout,
      @NonNull LinearLayout connectionStatusView, @NonNull Button reconnect,
      @NonNull TextView troubleshootingSuggestions) {
    this.rootView = rootView;
    this.connectingController = connectingController;
    this.connectingControllerStatus = connectingControllerStatus;
    this.connectingInternet = connectingInternet;
    this.connectingInternetStatus = connectingInternetStatus;
    this.connectingPhone = connectingPhone;
    this.connectionStatusConnected = connectionStatusConnected;
    this.connectionStatusLabel = connectionStatusLabel;
    this.connectionStatusLayout = connectionStatusLayout;
    this.connectionStatusView = connectionStatusView;
    this.reconnect = reconnect;
    this.troubleshootingSuggestions = troubleshootingSuggestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflation only borrows parent's layout params; when it
    // is true the root is added right after, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R$layout.view_connecting_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after
    // addView has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static ViewConnectingControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break carries out the id of the first
    // missing view. If the three icons and both progress views are present but
    // connectionStatusConnected is absent, the message names R$id.connectionStatusConnected.
    missingId: {
      id = R$id.connectingController;
      ImageView connectingController = ViewBindings.findChildViewById(rootView, id);
      if (connectingController == null) {
        break missingId;
      }

      id = R$id.connectingControllerStatus;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException instead of taking the null path.
      ConnectingStepProgressView connectingControllerStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectingControllerStatus == null) {
        break missingId;
      }

      id = R$id.connectingInternet;
      ImageView connectingInternet = ViewBindings.findChildViewById(rootView, id);
      if (connectingInternet == null) {
        break missingId;
      }

      id = R$id.connectingInternetStatus;
      ConnectingStepProgressView connectingInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectingInternetStatus == null) {
        break missingId;
      }

      id = R$id.connectingPhone;
      ImageView connectingPhone = ViewBindings.findChildViewById(rootView, id);
      if (connectingPhone == null) {
        break missingId;
      }

      id = R$id.connectionStatusConnected;
      ImageView connectionStatusConnected = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusConnected == null) {
        break missingId;
      }

      id = R$id.connectionStatusLabel;
      TextView connectionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusLabel == null) {
        break missingId;
      }

      id = R$id.connectionStatusLayout;
      ConstraintLayout connectionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusLayout == null) {
        break missingId;
      }

      id = R$id.connectionStatusView;
      LinearLayout connectionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusView == null) {
        break missingId;
      }

      id = R$id.reconnect;
      Button reconnect = ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      id = R$id.troubleshootingSuggestions;
      TextView troubleshootingSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingSuggestions == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast needs the layout's outermost
      // view to be a ConstraintLayout.
      return new ViewConnectingControllerBinding((ConstraintLayout) rootView, connectingController,
          connectingControllerStatus, connectingInternet, connectingInternetStatus, connectingPhone,
          connectionStatusConnected, connectionStatusLabel, connectionStatusLayout,
          connectionStatusView, reconnect, troubleshootingSuggestions);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
