/*
 * Holds typed references to the views of the app_debug_setting_layout layout, whose root is a
 * LinearLayout. inflate turns the layout into views and passes the root to bind. bind looks up
 * twenty-five child views by id in a fixed order and builds the binding only when every one is
 * found. The first id not found ends the lookups and makes bind throw a NullPointerException
 * carrying that id's resource name. Once built, every public field is final and refers to a view
 * inside the root.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class AppDebugSettingLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is one child view found by its id in bind. Because the constructor is
   * reached only after every lookup succeeded, none of these fields is null.
   */
  @NonNull
  public final Switch allFeatureSwitch;

  @NonNull
  public final Switch bleBridgeFirstSwitch;

  @NonNull
  public final Button btClearAppRateCache;

  @NonNull
  public final Button btConsoleStat;

  @NonNull
  public final Button btnClearDb;

  @NonNull
  public final Button btnDoorbellType;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Switch captureResultSwitch;

  @NonNull
  public final Switch captureSwitch;

  @NonNull
  public final Switch channelSwitch;

  @NonNull
  public final Switch deviceSwitch;

  @NonNull
  public final Switch hotelSwitch;

  @NonNull
  public final ImageView ivDoorbell;

  @NonNull
  public final Switch multilingualSwitch;

  @NonNull
  public final Switch rootCheckSwitch;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final Switch showRegisterCardSwitch;

  @NonNull
  public final Switch showSystemLog;

  @NonNull
  public final Switch supportPkceSwitch;

  @NonNull
  public final Switch swGoGooglePlay;

  @NonNull
  public final Switch testAppUpdateAvailable;

  /**
   * This is the AndroidX appcompat Toolbar, not the platform one, so the view under this id must
   * be of that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Switch updateSwitch;

  @NonNull
  public final Switch useNewLocationApi;

  @NonNull
  public final Switch useStg;

  /**
   * Private, so instances come only from bind, which passes a view here only after it was found.
   */
  private AppDebugSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Switch allFeatureSwitch, @NonNull Switch bleBridgeFirstSwitch,
      @NonNull Button btClearAppRateCache, @NonNull Button btConsoleStat,
      @NonNull Button btnClearDb, @NonNull Button btnDoorbellType, @NonNull Button btnImage,
      @NonNull Switch captureResultSwitch, @NonNull Switch captureSwitch,
      @NonNull Switch channelSwitch, @NonNull Switch deviceSwitch, @NonNull Switch hotelSwitch,
      @NonNull ImageView ivDoorbell, @NonNull Switch multilingualSwitch,
      @NonNull Switch rootCheckSwitch, @NonNull ScrollView scrollLayout,
      @NonNull Switch showRegisterCardSwitch, @NonNull Switch showSystemLog,
      @NonNull Switch supportPkceSwitch, @NonNull Switch swGoGooglePlay,
      @NonNull Switch testAppUpdateAvailable, @NonNull Toolbar toolbar,
      @NonNull Switch updateSwitch, @NonNull Switch useNewLocationApi, @NonNull Switch useStg) {
    this.rootView = rootView;
    this.allFeatureSwitch = allFeatureSwitch;
    this.bleBridgeFirstSwitch = bleBridgeFirstSwitch;
    this.btClearAppRateCache = btClearAppRateCache;
    this.btConsoleStat = btConsoleStat;
    this.btnClearDb = btnClearDb;
    this.btnDoorbellType = btnDoorbellType;
    this.btnImage = btnImage;
    this.captureResultSwitch = captureResultSwitch;
    this.captureSwitch = captureSwitch;
    this.channelSwitch = channelSwitch;
    this.deviceSwitch = deviceSwitch;
    this.hotelSwitch = hotelSwitch;
    this.ivDoorbell = ivDoorbell;
    this.multilingualSwitch = multilingualSwitch;
    this.rootCheckSwitch = rootCheckSwitch;
    this.scrollLayout = scrollLayout;
    this.showRegisterCardSwitch = showRegisterCardSwitch;
    this.showSystemLog = showSystemLog;
    this.supportPkceSwitch = supportPkceSwitch;
    this.swGoGooglePlay = swGoGooglePlay;
    this.testAppUpdateAvailable = testAppUpdateAvailable;
    this.toolbar = toolbar;
    this.updateSwitch = updateSwitch;
    this.useNewLocationApi = useNewLocationApi;
    this.useStg = useStg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static AppDebugSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the inflated root gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDebugSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent then
    // supplies only layout params, and the view is added by hand below. Inflating with attach set
    // to true would return the parent instead of the layout's own root, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.app_debug_setting_layout, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException despite the Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDebugSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before every lookup, not after, so whichever break fires, id still holds the
    // value that was just searched for.
    missingId: {
      id = R.id.allFeatureSwitch;
      // findChildViewById searches below rootView, not rootView itself, so every id here must
      // belong to a descendant of the root.
      Switch allFeatureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allFeatureSwitch == null) {
        break missingId;
      }

      id = R.id.bleBridgeFirstSwitch;
      Switch bleBridgeFirstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bleBridgeFirstSwitch == null) {
        break missingId;
      }

      id = R.id.btClearAppRateCache;
      Button btClearAppRateCache = ViewBindings.findChildViewById(rootView, id);
      if (btClearAppRateCache == null) {
        break missingId;
      }

      id = R.id.btConsoleStat;
      Button btConsoleStat = ViewBindings.findChildViewById(rootView, id);
      if (btConsoleStat == null) {
        break missingId;
      }

      // Lookups stop at the first miss in this order. For example, if both btnClearDb and useStg
      // were absent, the exception names btnClearDb, and useStg is never searched.
      id = R.id.btnClearDb;
      Button btnClearDb = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDb == null) {
        break missingId;
      }

      id = R.id.btnDoorbellType;
      Button btnDoorbellType = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorbellType == null) {
        break missingId;
      }

      id = R.id.btnImage;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.captureResultSwitch;
      Switch captureResultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (captureResultSwitch == null) {
        break missingId;
      }

      id = R.id.captureSwitch;
      Switch captureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (captureSwitch == null) {
        break missingId;
      }

      id = R.id.channelSwitch;
      Switch channelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (channelSwitch == null) {
        break missingId;
      }

      id = R.id.deviceSwitch;
      Switch deviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitch == null) {
        break missingId;
      }

      id = R.id.hotelSwitch;
      Switch hotelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hotelSwitch == null) {
        break missingId;
      }

      id = R.id.ivDoorbell;
      ImageView ivDoorbell = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorbell == null) {
        break missingId;
      }

      id = R.id.multilingualSwitch;
      Switch multilingualSwitch = ViewBindings.findChildViewById(rootView, id);
      if (multilingualSwitch == null) {
        break missingId;
      }

      id = R.id.rootCheckSwitch;
      Switch rootCheckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rootCheckSwitch == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.showRegisterCardSwitch;
      Switch showRegisterCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showRegisterCardSwitch == null) {
        break missingId;
      }

      id = R.id.showSystemLog;
      Switch showSystemLog = ViewBindings.findChildViewById(rootView, id);
      if (showSystemLog == null) {
        break missingId;
      }

      id = R.id.supportPkceSwitch;
      Switch supportPkceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (supportPkceSwitch == null) {
        break missingId;
      }

      id = R.id.swGoGooglePlay;
      Switch swGoGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (swGoGooglePlay == null) {
        break missingId;
      }

      id = R.id.testAppUpdateAvailable;
      Switch testAppUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (testAppUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateSwitch;
      Switch updateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (updateSwitch == null) {
        break missingId;
      }

      id = R.id.useNewLocationApi;
      Switch useNewLocationApi = ViewBindings.findChildViewById(rootView, id);
      if (useNewLocationApi == null) {
        break missingId;
      }

      id = R.id.useStg;
      Switch useStg = ViewBindings.findChildViewById(rootView, id);
      if (useStg == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast still requires the layout's
      // root to be a LinearLayout.
      return new AppDebugSettingLayoutBinding((LinearLayout) rootView, allFeatureSwitch,
          bleBridgeFirstSwitch, btClearAppRateCache, btConsoleStat, btnClearDb, btnDoorbellType,
          btnImage, captureResultSwitch, captureSwitch, channelSwitch, deviceSwitch, hotelSwitch,
          ivDoorbell, multilingualSwitch, rootCheckSwitch, scrollLayout, showRegisterCardSwitch,
          showSystemLog, supportPkceSwitch, swGoGooglePlay, testAppUpdateAvailable, toolbar,
          updateSwitch, useNewLocationApi, useStg);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number. If the id has no resource entry, this call itself
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
