package com.ui.policy.ui.schedule.listv2;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class ScheduleListV2Fragment_MembersInjector implements MembersInjector<ScheduleListV2Fragment> {
  /**
   * Assigns the field directly, so appToast must stay visible within this package.
   */
  public static void injectAppToast(ScheduleListV2Fragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
