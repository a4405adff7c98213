/*
 * Injects a CallerScheduleController into a CallerScheduleActivity's field, drawing one instance
 * from the provider on each injectMembers call.
 */
package com.ui.policy.ui.schedule.caller;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallerScheduleActivity_MembersInjector implements MembersInjector<CallerScheduleActivity> {
  private final Provider<CallerScheduleController> controllerProvider;

  public CallerScheduleActivity_MembersInjector(Provider<CallerScheduleController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CallerScheduleActivity instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CallerScheduleActivity instance,
      CallerScheduleController controller) {
    // Writes the field directly, so CallerScheduleActivity.controller must stay non-private and
    // visible from this package.
    instance.controller = controller;
  }
}
