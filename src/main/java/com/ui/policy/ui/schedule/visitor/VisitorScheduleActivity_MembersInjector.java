package com.ui.policy.ui.schedule.visitor;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class VisitorScheduleActivity_MembersInjector implements MembersInjector<VisitorScheduleActivity> {
  /**
   * Writes the field directly, so appToast must stay non-private and non-final.
   */
  public static void injectAppToast(VisitorScheduleActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
