package com.ui.policy.ui.schedule.selectv2;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class SelectV2ScheduleFragment_MembersInjector implements MembersInjector<SelectV2ScheduleFragment> {
  /**
   * Writes the field directly, so appToast must stay non-private and non-final.
   */
  public static void injectAppToast(SelectV2ScheduleFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
