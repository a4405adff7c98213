/*
 * Fills the two injected fields of a GateConfigFragment from Dagger providers. injectMembers asks
 * each provider for a value and hands it to a static setter that writes the field directly. The
 * static setters can also be called on their own to set one field without going through the
 * providers.
 */
package com.ui.access.ui.device.details.gate.terminals.config;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GateConfigFragment_MembersInjector implements MembersInjector<GateConfigFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppPreference> appPreferenceProvider;

  public GateConfigFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppPreference> appPreferenceProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(GateConfigFragment instance) {
    // The validator is set before the preference. The fragment instance must be non-null, or the
    // field write throws NullPointerException.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectUniFiScopesValidator(GateConfigFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(GateConfigFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
