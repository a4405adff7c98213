/*
 * Dagger members injector that fills the controller and appToast fields of a
 * CameraZoneEditorActivity. injectMembers takes one value from each provider per call, controller
 * first. It hands each value to a static method that assigns the field directly, so both fields
 * must be visible from this package.
 */
package com.ui.access.ui.device.camera.zone;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CameraZoneEditorActivity_MembersInjector implements MembersInjector<CameraZoneEditorActivity> {
  private final Provider<CameraZoneController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public CameraZoneEditorActivity_MembersInjector(
      Provider<CameraZoneController> controllerProvider,
      Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(CameraZoneEditorActivity instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(CameraZoneEditorActivity instance,
      CameraZoneController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(CameraZoneEditorActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
