/*
 * Assigns two fields of a ChoosePersonFragment, an AppPreference and a UniFiScopesValidator, each
 * from its own Provider. injectMembers sets the preference first and the validator second. The
 * static setters can also be called separately with ready values.
 */
package com.privovio.user.ui.chooseuser.person;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChoosePersonFragment_MembersInjector implements
    MembersInjector<ChoosePersonFragment> {
  private final Provider<AppPreference> appPreferenceProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public ChoosePersonFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  /**
   * Each provider is read only just before its setter runs, so if the preference provider throws,
   * the validator field is left unset.
   */
  @Override
  public void injectMembers(ChoosePersonFragment instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectAppPreference(ChoosePersonFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(ChoosePersonFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
