/*
 * Dagger injector for the v1 caller-manager fragment. Each injectMembers call obtains a controller
 * from the provider and assigns it through injectController. That method is static, so a
 * controller already in hand can be set without a provider.
 */
package com.ui.access.ui.device.details.caller.manager.v1;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallerManagerFragment_MembersInjector implements MembersInjector<CallerManagerFragment> {
  private final Provider<CallerManagerController> controllerProvider;

  public CallerManagerFragment_MembersInjector(
      Provider<CallerManagerController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CallerManagerFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CallerManagerFragment instance,
      CallerManagerController controller) {
    instance.controller = controller;
  }
}
