package com.ui.policy.ui.schedule.leave;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class LeaveUnlockActivity_MembersInjector implements MembersInjector<LeaveUnlockActivity> {
  /**
   * Writes the field directly, so appToast stays unset until this method runs.
   */
  public static void injectAppToast(LeaveUnlockActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
