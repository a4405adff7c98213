/*
 * Gives an UltraTerminalsActivity its AppToast. injectMembers fetches a value from the stored
 * provider on each call and passes it to the static setter, which writes the activity's field
 * directly.
 */
package com.ui.access.ui.device.details.ultra.terminal;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UltraTerminalsActivity_MembersInjector implements MembersInjector<UltraTerminalsActivity> {
  private final Provider<AppToast> appToastProvider;

  public UltraTerminalsActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UltraTerminalsActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(UltraTerminalsActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
