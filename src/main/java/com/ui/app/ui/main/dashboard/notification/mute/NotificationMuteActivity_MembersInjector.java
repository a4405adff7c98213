package com.ui.app.ui.main.dashboard.notification.mute;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class NotificationMuteActivity_MembersInjector implements MembersInjector<NotificationMuteActivity> {
  @Override
  public void injectMembers(NotificationMuteActivity instance) {
    injectAppToast(instance, com.privovio.basebusiness.utils.AppToast_Factory.newInstance());
  }

  public static void injectAppToast(NotificationMuteActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
