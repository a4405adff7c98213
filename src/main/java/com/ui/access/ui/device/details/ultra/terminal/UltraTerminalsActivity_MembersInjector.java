package com.ui.access.ui.device.details.ultra.terminal;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class UltraTerminalsActivity_MembersInjector implements MembersInjector<UltraTerminalsActivity> {
  /**
   * Writes the field directly, so appToast must stay non-private.
   */
  public static void injectAppToast(UltraTerminalsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
