/*
 * Fills the activity's appToast field after the activity is created. injectMembers takes one
 * AppToast from the provider stored by the constructor and passes it to the static injectAppToast,
 * which assigns the field directly.
 */
package com.ui.access.ui.device.details.uah.terminal;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UahTerminalsActivity_MembersInjector implements MembersInjector<UahTerminalsActivity> {
  @Override
  public void injectMembers(UahTerminalsActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  private final Provider<AppToast> appToastProvider;

  public UahTerminalsActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  public static void injectAppToast(UahTerminalsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
