/*
 * Assigns an AppToast taken from a provider to the appToast field of a
 * NotificationSettingActivity. The direct assignment needs that field to stay non-private and in
 * this package.
 */
package com.ui.app.ui.main.dashboard.notification.setting;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationSettingActivity_MembersInjector implements MembersInjector<NotificationSettingActivity> {
  private final Provider<AppToast> appToastProvider;

  public NotificationSettingActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(NotificationSettingActivity instance) {
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Static, so a caller can set the field with an instance it already holds, without going through
   * a provider.
   */
  public static void injectAppToast(NotificationSettingActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
