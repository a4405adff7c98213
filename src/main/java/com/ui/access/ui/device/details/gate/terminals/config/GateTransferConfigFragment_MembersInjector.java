/*
 * Sets the scope validator and app preference fields on a GateTransferConfigFragment. Each
 * injectMembers call pulls one value from each Dagger provider and writes it through the matching
 * static setter.
 */
package com.ui.access.ui.device.details.gate.terminals.config;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GateTransferConfigFragment_MembersInjector implements MembersInjector<GateTransferConfigFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppPreference> appPreferenceProvider;

  public GateTransferConfigFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppPreference> appPreferenceProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(GateTransferConfigFragment instance) {
    // The providers are read when injection runs, not in the constructor, so each provider decides
    // per call whether the value it returns is shared or new.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectUniFiScopesValidator(GateTransferConfigFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // Writes the field straight onto the instance, so the field must be accessible from this
    // package. A null instance throws NullPointerException.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(GateTransferConfigFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
