/*
 * Injects an AppToast into the appToast field of a ScheduleListV2Fragment. injectMembers resolves
 * the provider and passes the result to the static injectAppToast, which can also be called
 * directly with an AppToast the caller already holds.
 */
package com.ui.policy.ui.schedule.listv2;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleListV2Fragment_MembersInjector implements MembersInjector<ScheduleListV2Fragment> {
  private final Provider<AppToast> appToastProvider;

  public ScheduleListV2Fragment_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ScheduleListV2Fragment instance) {
    // The provider is resolved on every injection, not once per injector.
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(ScheduleListV2Fragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
