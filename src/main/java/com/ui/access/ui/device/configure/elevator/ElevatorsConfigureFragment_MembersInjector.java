package com.ui.access.ui.device.configure.elevator;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Fills the toast, preference and controller fields one per method; none depends on another being
 * set first.
 */
public final class ElevatorsConfigureFragment_MembersInjector implements MembersInjector<ElevatorsConfigureFragment> {
  public static void injectAppToast(ElevatorsConfigureFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(ElevatorsConfigureFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectController(ElevatorsConfigureFragment instance,
      ElevatorsConfigureController controller) {
    instance.controller = controller;
  }
}
