/*
 * Binds the main screen's layout into typed references for its toolbar, avatar, app switcher,
 * console list button, connection status view, player surface with its top and bottom backgrounds,
 * and two included sub-layouts. inflate builds the tree and passes its root to bind, which looks
 * up each required view in a fixed order. The two included layouts are found as plain views and
 * handed to their own binding classes' bind, and the resulting bindings are stored instead of the
 * raw views. A missing view stops binding with a NullPointerException naming its id, and content
 * is the root itself seen as a ConstraintLayout.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ui.access.app.R;
import com.ui.app.ui.main.sidemenu.ConsoleButton;
import com.privovio.basebusiness.unifi.controller.connector.view.ConnectionStatusView;

public final class UlpActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appSwitchLayout;

  @NonNull
  public final ComposeView appSwitcherView;

  @NonNull
  public final ConsoleButton btnOpenConsoleList;

  @NonNull
  public final ConnectionStatusView connectionStatusView;

  /**
   * This field is a nested binding, not a view. It is built in bind from the view with id
   * consoleListContainer, and its own fields reach into that included layout.
   */
  @NonNull
  public final UlpDashboardConsoleListContainerBinding consoleListContainer;

  @NonNull
  public final FrameLayout container;

  /**
   * content is the same object as the private rootView, offered as a public field.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutAvatar;

  /**
   * A ConstraintLayout Group; changing its visibility applies to each view it references.
   */
  @NonNull
  public final Group playerLayoutGroup;

  @NonNull
  public final UlpMainPlayerItemBinding playerTipLayout;

  @NonNull
  public final TextureView playerView;

  @NonNull
  public final View playerViewBottomBg;

  @NonNull
  public final View playerViewTopBg;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind after every lookup and both nested bindings have
   * succeeded.
   */
  private UlpActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appSwitchLayout, @NonNull ComposeView appSwitcherView,
      @NonNull ConsoleButton btnOpenConsoleList,
      @NonNull ConnectionStatusView connectionStatusView,
      @NonNull UlpDashboardConsoleListContainerBinding consoleListContainer,
      @NonNull FrameLayout container, @NonNull ConstraintLayout content, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutAvatar, @NonNull Group playerLayoutGroup,
      @NonNull UlpMainPlayerItemBinding playerTipLayout, @NonNull TextureView playerView,
      @NonNull View playerViewBottomBg, @NonNull View playerViewTopBg,
      @NonNull Space toolBarSpace, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appSwitchLayout = appSwitchLayout;
    this.appSwitcherView = appSwitcherView;
    this.btnOpenConsoleList = btnOpenConsoleList;
    this.connectionStatusView = connectionStatusView;
    this.consoleListContainer = consoleListContainer;
    this.container = container;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.playerLayoutGroup = playerLayoutGroup;
    this.playerTipLayout = playerTipLayout;
    this.playerView = playerView;
    this.playerViewBottomBg = playerViewBottomBg;
    this.playerViewTopBg = playerViewTopBg;
    this.toolBarSpace = toolBarSpace;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back; parent, when given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.ulp_activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appSwitchLayout;
      FrameLayout appSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSwitchLayout == null) {
        break missingId;
      }

      id = R.id.appSwitcherView;
      ComposeView appSwitcherView = ViewBindings.findChildViewById(rootView, id);
      if (appSwitcherView == null) {
        break missingId;
      }

      id = R.id.btnOpenConsoleList;
      ConsoleButton btnOpenConsoleList = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenConsoleList == null) {
        break missingId;
      }

      id = R.id.connectionStatusView;
      ConnectionStatusView connectionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusView == null) {
        break missingId;
      }

      id = R.id.consoleListContainer;
      // This view is looked up as a plain View because it is the root of an included layout whose
      // children are resolved by its own binding class.
      View consoleListContainer = ViewBindings.findChildViewById(rootView, id);
      if (consoleListContainer == null) {
        break missingId;
      }
      // Any failure inside this nested bind propagates from here, before the later top-level
      // lookups run, so it is reported even if later views are also absent.
      UlpDashboardConsoleListContainerBinding binding_consoleListContainer = UlpDashboardConsoleListContainerBinding.bind(consoleListContainer);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup is done here: the root is reused and cast, so a root that is not a
      // ConstraintLayout throws ClassCastException partway through binding.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      LinearLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.playerLayoutGroup;
      Group playerLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerLayoutGroup == null) {
        break missingId;
      }

      id = R.id.playerTipLayout;
      View playerTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerTipLayout == null) {
        break missingId;
      }
      // The second nested binding, built the same way as the console list container and stored in
      // place of the raw view.
      UlpMainPlayerItemBinding binding_playerTipLayout = UlpMainPlayerItemBinding.bind(playerTipLayout);

      id = R.id.playerView;
      TextureView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewBottomBg;
      View playerViewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (playerViewBottomBg == null) {
        break missingId;
      }

      id = R.id.playerViewTopBg;
      View playerViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (playerViewTopBg == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Both nested bindings, not the included views found above, go into the new instance.
      return new UlpActivityMainBinding((ConstraintLayout) rootView, appSwitchLayout,
          appSwitcherView, btnOpenConsoleList, connectionStatusView, binding_consoleListContainer,
          container, content, ivAvatar, layoutAvatar, playerLayoutGroup, binding_playerTipLayout,
          playerView, playerViewBottomBg, playerViewTopBg, toolBarSpace, toolbar, tvToolbarTitle);
    }
    // id holds the last id tried, which is the one that came back null. For example, a missing
    // tvToolbarTitle after all earlier lookups succeed yields its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
