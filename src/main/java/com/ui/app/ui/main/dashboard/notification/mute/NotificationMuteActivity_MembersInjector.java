/*
 * Fills the appToast field of a NotificationMuteActivity with a value from a provider. The field
 * is assigned directly, so it must stay visible to this class within the same package.
 */
package com.ui.app.ui.main.dashboard.notification.mute;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationMuteActivity_MembersInjector implements MembersInjector<NotificationMuteActivity> {
  private final Provider<AppToast> appToastProvider;

  public NotificationMuteActivity_MembersInjector(Provider<AppToast> appToastProvider) {
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(NotificationMuteActivity instance) {
    // Each injection reads the provider once more.
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppToast(NotificationMuteActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
