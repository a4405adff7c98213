package com.ui.app.ui.main.dashboard.notification.setting;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class NotificationSettingActivity_MembersInjector implements MembersInjector<NotificationSettingActivity> {
  @Override
  public void injectMembers(NotificationSettingActivity instance) {
    // Takes a fresh value from AppToast_Factory.newInstance on each call instead of from a
    // provider.
    injectAppToast(instance, com.privovio.basebusiness.utils.AppToast_Factory.newInstance());
  }

  public static void injectAppToast(NotificationSettingActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
