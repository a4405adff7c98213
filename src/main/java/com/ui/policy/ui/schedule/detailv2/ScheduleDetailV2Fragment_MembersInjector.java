/*
 * Fills a ScheduleDetailV2Fragment's controller and appToast fields. The constructor keeps one
 * provider per field, and injectMembers reads both, controller first, then hands the values to
 * static setters that can also be called on their own.
 */
package com.ui.policy.ui.schedule.detailv2;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleDetailV2Fragment_MembersInjector implements MembersInjector<ScheduleDetailV2Fragment> {
  private final Provider<ScheduleDetailV2Controller> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public ScheduleDetailV2Fragment_MembersInjector(Provider<ScheduleDetailV2Controller> controllerProvider,
      Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ScheduleDetailV2Fragment instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(ScheduleDetailV2Fragment instance,
      ScheduleDetailV2Controller controller) {
    // Plain field assignment with no null check, so a provider that yields null leaves the field
    // null.
    instance.controller = controller;
  }

  public static void injectAppToast(ScheduleDetailV2Fragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
