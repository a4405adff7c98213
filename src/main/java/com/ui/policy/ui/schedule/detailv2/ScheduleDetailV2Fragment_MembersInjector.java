package com.ui.policy.ui.schedule.detailv2;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class ScheduleDetailV2Fragment_MembersInjector implements MembersInjector<ScheduleDetailV2Fragment> {
  /**
   * Each method writes one field directly. The fragment keeps whichever instance was passed, and
   * nothing is set until these run.
   */
  public static void injectController(ScheduleDetailV2Fragment instance,
      ScheduleDetailV2Controller controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(ScheduleDetailV2Fragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
