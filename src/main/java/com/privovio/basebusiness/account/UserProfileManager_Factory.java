/*
 * Builds a UserProfileManager in two steps: first the no-argument constructor, then two field
 * assignments through the static setters of UserProfileManager_MembersInjector. No dependency
 * arrives through the constructor, so both values are set only after the object exists.
 */
package com.privovio.basebusiness.account;

import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserProfileManager_Factory implements Factory<UserProfileManager> {
  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private UserProfileManager_Factory(
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public UserProfileManager get() {
    // Construction comes first, so any code running inside the UserProfileManager constructor sees
    // both injected fields still null.
    UserProfileManager instance = newInstance();
    UserProfileManager_MembersInjector.injectConsoleSettingsPreference(instance, consoleSettingsPreferenceProvider.get());
    UserProfileManager_MembersInjector.injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    return instance;
  }

  public static UserProfileManager_Factory create(
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new UserProfileManager_Factory(consoleSettingsPreferenceProvider, uniFiScopesValidatorProvider);
  }

  /**
   * Returns a bare object with both injected fields unset; only get follows it with the two setter
   * calls.
   */
  public static UserProfileManager newInstance() {
    return new UserProfileManager();
  }
}
