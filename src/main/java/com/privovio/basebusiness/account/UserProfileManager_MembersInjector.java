/*
 * Sets the console settings preference and the scopes validator on an existing UserProfileManager.
 * injectMembers resolves both providers and calls the static setters. UserProfileManager_Factory
 * calls those same setters right after construction, so both paths assign the same two fields.
 */
package com.privovio.basebusiness.account;

import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserProfileManager_MembersInjector implements MembersInjector<UserProfileManager> {
  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public UserProfileManager_MembersInjector(
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(UserProfileManager instance) {
    // The preference is set before the validator, so if the second provider fails, the first field
    // is already assigned.
    injectConsoleSettingsPreference(instance, consoleSettingsPreferenceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectConsoleSettingsPreference(UserProfileManager instance,
      ConsoleSettingsPreference consoleSettingsPreference) {
    // A direct field write, so the field must stay non-private; the argument is stored exactly as
    // passed.
    instance.consoleSettingsPreference = consoleSettingsPreference;
  }

  public static void injectUniFiScopesValidator(UserProfileManager instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
