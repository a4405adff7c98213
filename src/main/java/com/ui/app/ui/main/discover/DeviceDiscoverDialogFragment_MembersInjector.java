package com.ui.app.ui.main.discover;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Assigns fields directly on the fragment, so each field must stay non-private and keep its
 * declared type.
 */
public final class DeviceDiscoverDialogFragment_MembersInjector implements MembersInjector<DeviceDiscoverDialogFragment> {
  public static void injectUniFiScopesValidator(DeviceDiscoverDialogFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(DeviceDiscoverDialogFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
