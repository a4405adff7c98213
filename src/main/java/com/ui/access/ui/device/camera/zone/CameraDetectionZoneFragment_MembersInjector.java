package com.ui.access.ui.device.camera.zone;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Assigns the zone controller and toast helper directly to fields, which therefore cannot be
 * private.
 */
public final class CameraDetectionZoneFragment_MembersInjector implements MembersInjector<CameraDetectionZoneFragment> {
  public static void injectController(CameraDetectionZoneFragment instance, CameraZoneController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(CameraDetectionZoneFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
