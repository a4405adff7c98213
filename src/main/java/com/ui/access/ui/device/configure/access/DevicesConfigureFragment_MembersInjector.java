package com.ui.access.ui.device.configure.access;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.location.ILocationService;

import dagger.MembersInjector;

/**
 * Sets the toast, preference, location service and controller fields; each method touches only one
 * field, so order between them does not matter.
 */
public final class DevicesConfigureFragment_MembersInjector implements MembersInjector<DevicesConfigureFragment> {
  /** DaggerAccessComponent injects through the static methods below; no provider-held instance is made. */
  @Override
  public void injectMembers(DevicesConfigureFragment instance) {
    throw new UnsupportedOperationException("injected through DaggerAccessComponent's static calls");
  }

  public static void injectAppToast(DevicesConfigureFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(DevicesConfigureFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectLocationService(DevicesConfigureFragment instance,
      ILocationService locationService) {
    instance.locationService = locationService;
  }

  public static void injectController(DevicesConfigureFragment instance,
      DevicesConfigureController controller) {
    instance.controller = controller;
  }
}
