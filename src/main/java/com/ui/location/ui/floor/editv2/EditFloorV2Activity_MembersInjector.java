package com.ui.location.ui.floor.editv2;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Writes controller and appToast straight into the activity's fields, so those fields must not
 * become private.
 */
public final class EditFloorV2Activity_MembersInjector implements MembersInjector<EditFloorV2Activity> {
  public static void injectController(EditFloorV2Activity instance,
      EditFloorV2Controller controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(EditFloorV2Activity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
