package com.ui.policy.ui.schedule.detailv2;

import com.google.gson.Gson;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

public final class ScheduleDetailV2Activity_MembersInjector implements MembersInjector<ScheduleDetailV2Activity> {
  /**
   * Each method writes one field directly. appToast and gson stay unset until their method runs.
   */
  public static void injectAppToast(ScheduleDetailV2Activity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectGson(ScheduleDetailV2Activity instance, Gson gson) {
    instance.gson = gson;
  }
}
