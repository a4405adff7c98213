/*
 * Fills CameraDetailsFragment's injectable fields for Dagger. The constructor keeps one provider
 * per field, and injectMembers asks each provider for a value and writes it straight into the
 * fragment, first controller and then appToast.
 */
package com.ui.access.ui.device.camera;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraDetailsFragment_MembersInjector implements MembersInjector<CameraDetailsFragment> {
  private final Provider<CameraDetailsController> controllerProvider;
  private final Provider<AppToast> appToastProvider;

  public CameraDetailsFragment_MembersInjector(Provider<CameraDetailsController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(CameraDetailsFragment instance) {
    // Each provider is asked once per injectMembers call, so injecting the same fragment again
    // overwrites both fields with whatever the providers return then.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Static so a caller can set one field without an injector instance; the value is assigned as
   * given, with no null check.
   */
  public static void injectController(CameraDetailsFragment instance, CameraDetailsController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(CameraDetailsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
