package com.ui.app.ui.setting;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each method assigns one field on the given instance. Those fields must stay non-private and
 * visible from this package.
 */
public final class SettingsMainFragment_MembersInjector
    implements MembersInjector<SettingsMainFragment> {

  public static void injectAppPreference(SettingsMainFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(SettingsMainFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  /**
   * Stores the passed reference itself. Any later change to that controller is seen by the
   * fragment.
   */
  public static void injectController(SettingsMainFragment instance,
      SettingsMainController controller) {
    instance.controller = controller;
  }
}
