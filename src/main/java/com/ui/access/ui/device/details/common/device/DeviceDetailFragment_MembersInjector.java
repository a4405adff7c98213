package com.ui.access.ui.device.details.common.device;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class DeviceDetailFragment_MembersInjector implements MembersInjector<DeviceDetailFragment> {
  /**
   * Each method only assigns a field. Their order does not matter, and a null argument is stored
   * without any check.
   */
  public static void injectUniFiScopesValidator(DeviceDetailFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(DeviceDetailFragment instance, AppPreference appPreference)
  {
    instance.appPreference = appPreference;
  }

  public static void injectAppToast(DeviceDetailFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
