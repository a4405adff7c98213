/*
 * Fills UelFloorMappingActivity's controller and appToast fields from their providers when
 * injectMembers is called, taking one value from each provider per call. The static injectors
 * assign the fields directly, so those fields must stay non-private, and the activity should not
 * read them before injection has run.
 */
package com.ui.access.ui.device.details.uel.mapping;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UelFloorMappingActivity_MembersInjector implements MembersInjector<UelFloorMappingActivity> {
  private final Provider<UelFloorMappingController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public UelFloorMappingActivity_MembersInjector(Provider<UelFloorMappingController> controllerProvider,
      Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UelFloorMappingActivity instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(UelFloorMappingActivity instance,
      UelFloorMappingController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(UelFloorMappingActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
