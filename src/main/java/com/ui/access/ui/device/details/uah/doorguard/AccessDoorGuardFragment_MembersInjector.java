/*
 * Sets the controller field of an AccessDoorGuardFragment. injectMembers reads the provider once
 * per call and passes the value to injectController, which writes the field directly without
 * checks.
 */
package com.ui.access.ui.device.details.uah.doorguard;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccessDoorGuardFragment_MembersInjector implements MembersInjector<AccessDoorGuardFragment> {
  private final Provider<AccessDoorGuardController> controllerProvider;

  public AccessDoorGuardFragment_MembersInjector(Provider<AccessDoorGuardController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(AccessDoorGuardFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(AccessDoorGuardFragment instance,
      AccessDoorGuardController controller) {
    instance.controller = controller;
  }
}
