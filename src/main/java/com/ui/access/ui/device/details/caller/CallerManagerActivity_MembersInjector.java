package com.ui.access.ui.device.details.caller;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class CallerManagerActivity_MembersInjector implements MembersInjector<CallerManagerActivity> {
  /**
   * Sets the field directly, so it must be reachable from this package.
   */
  public static void injectAppToast(CallerManagerActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
