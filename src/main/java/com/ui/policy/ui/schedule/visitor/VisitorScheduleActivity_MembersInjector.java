/*
 * Gives a VisitorScheduleActivity its AppToast by assigning the field directly. injectMembers
 * takes a value from the stored provider on every call. The static injectAppToast accepts a value
 * the caller has already resolved.
 */
package com.ui.policy.ui.schedule.visitor;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VisitorScheduleActivity_MembersInjector implements MembersInjector<VisitorScheduleActivity> {
  private final Provider<AppToast> appToastProvider;

  public VisitorScheduleActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(VisitorScheduleActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(VisitorScheduleActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
