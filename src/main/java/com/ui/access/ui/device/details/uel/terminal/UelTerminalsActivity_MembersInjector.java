/*
 * Gives a UelTerminalsActivity its AppToast. injectMembers asks the stored provider for a value on
 * each call and passes it to the static setter, which assigns the activity's field directly.
 */
package com.ui.access.ui.device.details.uel.terminal;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UelTerminalsActivity_MembersInjector implements MembersInjector<UelTerminalsActivity> {
  private final Provider<AppToast> appToastProvider;

  public UelTerminalsActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UelTerminalsActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(UelTerminalsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
