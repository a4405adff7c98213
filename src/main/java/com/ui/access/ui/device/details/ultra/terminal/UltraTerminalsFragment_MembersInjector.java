package com.ui.access.ui.device.details.ultra.terminal;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class UltraTerminalsFragment_MembersInjector implements MembersInjector<UltraTerminalsFragment> {
  /**
   * Assigns fields directly, so controller and appToast must stay non-private.
   */
  public static void injectController(UltraTerminalsFragment instance,
      UltraTerminalsController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(UltraTerminalsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
