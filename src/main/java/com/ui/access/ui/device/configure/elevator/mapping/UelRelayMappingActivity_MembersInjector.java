/*
 * Dagger members injector that fills the activity's controller and appToast fields from their
 * providers. injectMembers takes one instance from each provider, the controller first and then
 * the toast, and writes them straight into the fields, so both fields must be non-private and
 * visible from this package. The static inject methods let other code set a single field without
 * going through a provider.
 */
package com.ui.access.ui.device.configure.elevator.mapping;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UelRelayMappingActivity_MembersInjector implements MembersInjector<UelRelayMappingActivity> {
  private final Provider<UelRelayMappingController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public UelRelayMappingActivity_MembersInjector(Provider<UelRelayMappingController> controllerProvider,
      Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  public static MembersInjector<UelRelayMappingActivity> create(Provider<UelRelayMappingController> controllerProvider,
      Provider<AppToast> appToastProvider) {
    return new UelRelayMappingActivity_MembersInjector(controllerProvider, appToastProvider);
  }

  @Override
  public void injectMembers(UelRelayMappingActivity instance) {
    // Each get may return a new or a shared instance, depending on how the provider is scoped.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(UelRelayMappingActivity instance,
      UelRelayMappingController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(UelRelayMappingActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
