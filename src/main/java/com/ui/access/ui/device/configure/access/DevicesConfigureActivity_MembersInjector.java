package com.ui.access.ui.device.configure.access;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Each method sets exactly one field of the activity, so the calls can run in any order.
 */
public final class DevicesConfigureActivity_MembersInjector implements MembersInjector<DevicesConfigureActivity> {
  /** DaggerAccessComponent injects through the static methods below; no provider-held instance is made. */
  @Override
  public void injectMembers(DevicesConfigureActivity instance) {
    throw new UnsupportedOperationException("injected through DaggerAccessComponent's static calls");
  }

  public static void injectAppToast(DevicesConfigureActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(DevicesConfigureActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
