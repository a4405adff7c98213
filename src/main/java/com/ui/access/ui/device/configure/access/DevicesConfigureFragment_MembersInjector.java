/*
 * Injects the four dependencies of DevicesConfigureFragment for Dagger: the toast helper, the
 * preferences, the location service and the controller. The providers are captured once, and each
 * injectMembers call reads all four and writes them into the fragment's fields through static
 * setters, in declaration order. Any setter can also be called alone with an explicit value.
 */
package com.ui.access.ui.device.configure.access;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.location.ILocationService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DevicesConfigureFragment_MembersInjector implements MembersInjector<DevicesConfigureFragment> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ILocationService> locationServiceProvider;

  private final Provider<DevicesConfigureController> controllerProvider;

  public DevicesConfigureFragment_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ILocationService> locationServiceProvider,
      Provider<DevicesConfigureController> controllerProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Same result as the constructor; the argument order must match the field order, because all
   * four providers are passed on positionally.
   */
  public static MembersInjector<DevicesConfigureFragment> create(Provider<AppToast> appToastProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ILocationService> locationServiceProvider,
      Provider<DevicesConfigureController> controllerProvider) {
    return new DevicesConfigureFragment_MembersInjector(appToastProvider, appPreferenceProvider, locationServiceProvider, controllerProvider);
  }

  @Override
  public void injectMembers(DevicesConfigureFragment instance) {
    // Each get() happens here, at injection time; if a provider throws, the fields after it in
    // this sequence stay unset.
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectAppToast(DevicesConfigureFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(DevicesConfigureFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  /**
   * The location service arrives as the ILocationService interface, so the fragment receives
   * whatever implementation the provider supplies.
   */
  public static void injectLocationService(DevicesConfigureFragment instance,
      ILocationService locationService) {
    instance.locationService = locationService;
  }

  /**
   * Overwrites any controller already set on the fragment; nothing checks for null.
   */
  public static void injectController(DevicesConfigureFragment instance,
      DevicesConfigureController controller) {
    instance.controller = controller;
  }
}
