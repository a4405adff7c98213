/*
 * Sets the AppToast field of a ChooseDoorGuardActivity. injectMembers fetches one AppToast from
 * the stored provider and passes it to the static setter, which assigns the field directly, so
 * that field must be visible from this package.
 */
package com.privovio.user.ui.chooseuser.doorguard;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooseDoorGuardActivity_MembersInjector implements MembersInjector<ChooseDoorGuardActivity> {
  private final Provider<AppToast> appToastProvider;

  public ChooseDoorGuardActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ChooseDoorGuardActivity instance) {
    // A fresh get is made on each call, so reinjection may replace the toast helper.
    injectAppToast(instance, appToastProvider.get());
  }

  public static MembersInjector<ChooseDoorGuardActivity> create(
      Provider<AppToast> appToastProvider) {
    return new ChooseDoorGuardActivity_MembersInjector(appToastProvider);
  }

  /**
   * Assigns a chosen AppToast without a provider.
   */
  public static void injectAppToast(ChooseDoorGuardActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
