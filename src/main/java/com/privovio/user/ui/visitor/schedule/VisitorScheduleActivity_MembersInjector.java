package com.privovio.user.ui.visitor.schedule;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class VisitorScheduleActivity_MembersInjector implements MembersInjector<VisitorScheduleActivity> {
  /**
   * Assigns the field directly, so appToast must stay non-private and visible in this package.
   */
  public static void injectAppToast(VisitorScheduleActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
