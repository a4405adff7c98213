/*
 * Sets the AppToast and Gson fields of a ScheduleDetailV2Activity when injectMembers runs, taking
 * each value from its own provider and writing appToast before gson.
 */
package com.ui.policy.ui.schedule.detailv2;

import com.google.gson.Gson;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleDetailV2Activity_MembersInjector implements MembersInjector<ScheduleDetailV2Activity> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<Gson> gsonProvider;

  public ScheduleDetailV2Activity_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<Gson> gsonProvider) {
    this.appToastProvider = appToastProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ScheduleDetailV2Activity instance) {
    injectAppToast(instance, appToastProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectAppToast(ScheduleDetailV2Activity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectGson(ScheduleDetailV2Activity instance, Gson gson) {
    // Writes the field directly, so gson and appToast must stay non-private for these static
    // setters to compile.
    instance.gson = gson;
  }
}
