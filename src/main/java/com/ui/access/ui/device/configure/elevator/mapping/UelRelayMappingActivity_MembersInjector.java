package com.ui.access.ui.device.configure.elevator.mapping;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class UelRelayMappingActivity_MembersInjector implements MembersInjector<UelRelayMappingActivity> {
  /** DaggerAccessComponent injects through the static methods below; no provider-held instance is made. */
  @Override
  public void injectMembers(UelRelayMappingActivity instance) {
    throw new UnsupportedOperationException("injected through DaggerAccessComponent's static calls");
  }

  /**
   * Writes the controller straight into the activity field, so that field must not be private.
   */
  public static void injectController(UelRelayMappingActivity instance,
      UelRelayMappingController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(UelRelayMappingActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
