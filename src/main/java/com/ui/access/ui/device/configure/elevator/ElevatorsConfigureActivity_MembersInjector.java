package com.ui.access.ui.device.configure.elevator;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Each method sets a single field of the activity, so the calls have no required order.
 */
public final class ElevatorsConfigureActivity_MembersInjector implements MembersInjector<ElevatorsConfigureActivity> {
  public static void injectAppToast(ElevatorsConfigureActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(ElevatorsConfigureActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
