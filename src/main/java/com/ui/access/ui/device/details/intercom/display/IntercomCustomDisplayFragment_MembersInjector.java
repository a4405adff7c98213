/*
 * Hands an IntercomCustomDisplayFragment its IntercomCustomDisplayController. The provider is kept
 * from construction and read only when injectMembers runs, and its value goes through the static
 * injectController setter that assigns the field.
 */
package com.ui.access.ui.device.details.intercom.display;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IntercomCustomDisplayFragment_MembersInjector implements MembersInjector<IntercomCustomDisplayFragment> {
  private final Provider<IntercomCustomDisplayController> controllerProvider;

  public IntercomCustomDisplayFragment_MembersInjector(Provider<IntercomCustomDisplayController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(IntercomCustomDisplayFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(IntercomCustomDisplayFragment instance,
      IntercomCustomDisplayController controller) {
    instance.controller = controller;
  }
}
