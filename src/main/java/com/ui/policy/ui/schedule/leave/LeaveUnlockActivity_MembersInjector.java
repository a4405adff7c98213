/*
 * Gives a LeaveUnlockActivity its AppToast: injectMembers reads the provider stored at
 * construction and passes the value to injectAppToast.
 */
package com.ui.policy.ui.schedule.leave;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LeaveUnlockActivity_MembersInjector implements MembersInjector<LeaveUnlockActivity> {
  private final Provider<AppToast> appToastProvider;

  public LeaveUnlockActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(LeaveUnlockActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(LeaveUnlockActivity instance, AppToast appToast) {
    // Assigns the field directly, so appToast cannot be private in LeaveUnlockActivity.
    instance.appToast = appToast;
  }
}
