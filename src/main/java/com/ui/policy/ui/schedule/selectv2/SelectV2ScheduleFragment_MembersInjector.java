/*
 * Gives a SelectV2ScheduleFragment its AppToast by writing the field directly. injectMembers takes
 * a value from the stored provider on each call. The static injectAppToast sets the field from a
 * value the caller already holds, with no provider involved.
 */
package com.ui.policy.ui.schedule.selectv2;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectV2ScheduleFragment_MembersInjector implements MembersInjector<SelectV2ScheduleFragment> {
  private final Provider<AppToast> appToastProvider;

  public SelectV2ScheduleFragment_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(SelectV2ScheduleFragment instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(SelectV2ScheduleFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
