/*
 * Supplies a ScheduleCreateActivity with its AppToast: injectMembers reads the provider kept since
 * construction and hands the value to injectAppToast, which writes the activity's field.
 */
package com.ui.policy.ui.schedule.create;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleCreateActivity_MembersInjector implements MembersInjector<ScheduleCreateActivity> {
  private final Provider<AppToast> appToastProvider;

  public ScheduleCreateActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ScheduleCreateActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(ScheduleCreateActivity instance, AppToast appToast) {
    // Writes the field directly, so appToast must stay non-private within this package.
    instance.appToast = appToast;
  }
}
