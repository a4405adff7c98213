/*
 * Builds UniFiScopesValidator objects around a ConsoleSettingsPreference from a provider. create
 * only stores the provider, and get calls it each time, passing the result to newInstance.
 * newInstance calls the constructor directly, so callers that hold a preference can skip the
 * provider; each call returns a new validator.
 */
package com.privovio.basebusiness.utils;

import com.privovio.basebusiness.preference.ConsoleSettingsPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UniFiScopesValidator_Factory implements Factory<UniFiScopesValidator> {
  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  private UniFiScopesValidator_Factory(
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider) {
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
  }

  @Override
  public UniFiScopesValidator get() {
    return newInstance(consoleSettingsPreferenceProvider.get());
  }

  public static UniFiScopesValidator_Factory create(
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider) {
    return new UniFiScopesValidator_Factory(consoleSettingsPreferenceProvider);
  }

  public static UniFiScopesValidator newInstance(
      ConsoleSettingsPreference consoleSettingsPreference) {
    return new UniFiScopesValidator(consoleSettingsPreference);
  }
}
