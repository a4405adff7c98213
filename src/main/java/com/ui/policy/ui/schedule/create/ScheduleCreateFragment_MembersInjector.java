package com.ui.policy.ui.schedule.create;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class ScheduleCreateFragment_MembersInjector implements MembersInjector<ScheduleCreateFragment> {
  /**
   * Each method writes one field directly. The fragment keeps whichever instance was passed, and
   * nothing is set until these run.
   */
  public static void injectController(ScheduleCreateFragment instance,
      ScheduleCreateController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(ScheduleCreateFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
