package com.ui.app.ui.controller.list;

import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class ControllerListFragment_MembersInjector implements MembersInjector<ControllerListFragment> {
  /**
   * Both injectors assign fields directly, so authHelper and appToast must not be private in
   * ControllerListFragment.
   */
  public static void injectAuthHelper(ControllerListFragment instance, AuthHelper authHelper) {
    instance.authHelper = authHelper;
  }

  public static void injectAppToast(ControllerListFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
