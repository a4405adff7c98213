/*
 * Sets the controller field of a SelectScheduleFragment from a provider given at construction.
 * injectMembers asks that provider on each call and passes the result to the static setter, which
 * callers can also use directly.
 */
package com.ui.policy.ui.schedule.select;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectScheduleFragment_MembersInjector implements MembersInjector<SelectScheduleFragment> {
  private final Provider<SelectScheduleController> controllerProvider;

  public SelectScheduleFragment_MembersInjector(Provider<SelectScheduleController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(SelectScheduleFragment instance) {
    injectController(instance, controllerProvider.get());
  }


    public static void injectController(SelectScheduleFragment instance,
            SelectScheduleController controller) {
        instance.controller = controller;
    }
}
