package com.ui.access.ui.device.details.uel.terminal;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class UelTerminalsFragment_MembersInjector implements MembersInjector<UelTerminalsFragment> {
  /**
   * Assigns fields directly, so controller and appToast must stay non-private.
   */
  public static void injectController(UelTerminalsFragment instance, UelTerminalsController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(UelTerminalsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
