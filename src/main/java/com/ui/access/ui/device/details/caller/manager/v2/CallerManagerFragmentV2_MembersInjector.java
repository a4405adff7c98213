/*
 * Fills the v2 caller-manager fragment's controller field. injectMembers pulls a controller from
 * the provider on every call and passes it to the static injectController, which performs the
 * plain field write and can be used directly.
 */
package com.ui.access.ui.device.details.caller.manager.v2;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallerManagerFragmentV2_MembersInjector implements MembersInjector<CallerManagerFragmentV2> {
  private final Provider<CallerManagerControllerV2> controllerProvider;

  public CallerManagerFragmentV2_MembersInjector(
      Provider<CallerManagerControllerV2> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CallerManagerFragmentV2 instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CallerManagerFragmentV2 instance,
      CallerManagerControllerV2 controller) {
    instance.controller = controller;
  }
}
