/*
 * Fills CameraDetectionZoneFragment's injectable fields for Dagger. Two providers are captured at
 * construction, and injectMembers reads both and assigns them in order, controller before
 * appToast, through the static setters.
 */
package com.ui.access.ui.device.camera.zone;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraDetectionZoneFragment_MembersInjector implements MembersInjector<CameraDetectionZoneFragment> {
  private final Provider<CameraZoneController> controllerProvider;
  private final Provider<AppToast> appToastProvider;

  public CameraDetectionZoneFragment_MembersInjector(Provider<CameraZoneController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(CameraDetectionZoneFragment instance) {
    // Values come from the providers at the moment of injection, not at construction, so nothing
    // is resolved until a fragment is actually injected.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * The field is written directly, so it must stay non-private in the fragment; any value,
   * including null, is stored unchecked.
   */
  public static void injectController(CameraDetectionZoneFragment instance, CameraZoneController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(CameraDetectionZoneFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
