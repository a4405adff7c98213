package com.ui.access.ui.device.details.uel.terminal;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class UelTerminalsActivity_MembersInjector implements MembersInjector<UelTerminalsActivity> {
  /**
   * Writes the field directly, so appToast must stay non-private.
   */
  public static void injectAppToast(UelTerminalsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
