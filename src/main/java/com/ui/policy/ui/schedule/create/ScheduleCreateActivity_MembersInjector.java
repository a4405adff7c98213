package com.ui.policy.ui.schedule.create;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class ScheduleCreateActivity_MembersInjector implements MembersInjector<ScheduleCreateActivity> {
  /**
   * Writes the field directly, so appToast stays unset until this method runs.
   */
  public static void injectAppToast(ScheduleCreateActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
