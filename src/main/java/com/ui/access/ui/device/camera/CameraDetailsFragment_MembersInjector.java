package com.ui.access.ui.device.camera;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Writes the controller and toast helper straight into the fragment's fields, so those fields must
 * stay non-private.
 */
public final class CameraDetailsFragment_MembersInjector implements MembersInjector<CameraDetailsFragment> {
  public static void injectController(CameraDetailsFragment instance, CameraDetailsController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(CameraDetailsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
