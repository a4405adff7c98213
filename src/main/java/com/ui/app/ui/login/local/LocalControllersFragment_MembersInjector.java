package com.ui.app.ui.login.local;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Sets the fragment's controller and toast fields. Each call replaces whatever was assigned
 * before.
 */
public final class LocalControllersFragment_MembersInjector implements MembersInjector<LocalControllersFragment> {
  public static void injectController(LocalControllersFragment instance,
      LocalControllersController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(LocalControllersFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
