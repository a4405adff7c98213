/*
 * Injects an AppToast into VisitorScheduleActivity by writing the provider's current value
 * straight into the activity's appToast field.
 */
package com.privovio.user.ui.visitor.schedule;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VisitorScheduleActivity_MembersInjector implements MembersInjector<VisitorScheduleActivity> {
  private final Provider<AppToast> appToastProvider;

  public VisitorScheduleActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(VisitorScheduleActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Static, so callers can set the field without a provider; it does no null check on appToast.
   */
  public static void injectAppToast(VisitorScheduleActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
