/*
 * Fills a ScheduleCreateFragment's controller and appToast fields from two providers kept since
 * construction. injectMembers reads each provider once per call, controller first, and passes the
 * values to the static inject methods. Callers may also use those methods alone to set a single
 * field.
 */
package com.ui.policy.ui.schedule.create;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleCreateFragment_MembersInjector implements MembersInjector<ScheduleCreateFragment> {
  private final Provider<ScheduleCreateController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public ScheduleCreateFragment_MembersInjector(Provider<ScheduleCreateController> controllerProvider,
      Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ScheduleCreateFragment instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(ScheduleCreateFragment instance,
      ScheduleCreateController controller) {
    // Direct field write, so the fragment's controller field must be visible within this package.
    instance.controller = controller;
  }

  public static void injectAppToast(ScheduleCreateFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
