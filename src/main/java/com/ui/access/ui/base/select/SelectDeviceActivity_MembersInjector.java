/*
 * Dagger members injector that sets the activity's appToast field, taking a value from the
 * provider on each injectMembers call.
 */
package com.ui.access.ui.base.select;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectDeviceActivity_MembersInjector implements MembersInjector<SelectDeviceActivity> {
  private final Provider<AppToast> appToastProvider;

  public SelectDeviceActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(SelectDeviceActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * This setter is static, so the value can be assigned without a provider; it writes the field
   * directly.
   */
  public static void injectAppToast(SelectDeviceActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
