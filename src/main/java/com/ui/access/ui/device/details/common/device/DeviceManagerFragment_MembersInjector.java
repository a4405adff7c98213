package com.ui.access.ui.device.details.common.device;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Static setters for three fragment fields. They must run before the fragment reads those fields,
 * because nothing here fills them lazily.
 */
public final class DeviceManagerFragment_MembersInjector implements MembersInjector<DeviceManagerFragment> {
  public static void injectAppToast(DeviceManagerFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(DeviceManagerFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(DeviceManagerFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
