/*
 * Sets three fields of a SettingsMainFragment from Dagger providers held since construction: the
 * app preference, the scopes validator and the controller. injectMembers pulls one value from each
 * provider and passes it to the matching static setter, always in that fixed order.
 */
package com.ui.app.ui.setting;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsMainFragment_MembersInjector
    implements MembersInjector<SettingsMainFragment> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<SettingsMainController> controllerProvider;

  public SettingsMainFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<SettingsMainController> controllerProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(SettingsMainFragment instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    // The controller is set last. If an earlier provider throws, the fields before it are already
    // assigned and the rest keep their previous values.
    injectController(instance, controllerProvider.get());
  }


  /**
   * Static setters let code that already holds a value assign one field without a provider. Each
   * one simply overwrites the field, including with null.
   */
  public static void injectAppPreference(SettingsMainFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(SettingsMainFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectController(SettingsMainFragment instance,
      SettingsMainController controller) {
    instance.controller = controller;
  }
}
