package com.ui.access.ui.device.details.common.device;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Writes four fields directly, so those fields cannot be private in the fragment. Each setter is
 * independent, and calling one twice overwrites the earlier value.
 */
public final class DeviceOverviewFragment_MembersInjector implements MembersInjector<DeviceOverviewFragment> {
  public static void injectUniFiScopesValidator(DeviceOverviewFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(DeviceOverviewFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppController(DeviceOverviewFragment instance,
      AppController appController) {
    instance.appController = appController;
  }

  public static void injectUserProfileManager(DeviceOverviewFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }
}
