/*
 * Dagger members injector for the fragment: injectMembers asks each of its three providers for a
 * value and writes it straight into the matching field through a static setter.
 */
package com.ui.access.ui.base.select;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectDeviceFragment_MembersInjector implements MembersInjector<SelectDeviceFragment> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<SelectDeviceController> controllerProvider;

  public SelectDeviceFragment_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<SelectDeviceController> controllerProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(SelectDeviceFragment instance) {
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectAppToast(SelectDeviceFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(SelectDeviceFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  /**
   * This assigns the field directly, so the field must be visible to this package.
   */
  public static void injectController(SelectDeviceFragment instance, SelectDeviceController controller) {
    instance.controller = controller;
  }
}
