/*
 * Builds a PolicyRepository for Dagger in two stages: Gson goes to the constructor, and
 * AppPreference and UniFiScopesValidator are then written into its fields through
 * PolicyRepository_MembersInjector. Each get() reads all three providers again. Whether the
 * returned values are shared between calls depends on how those providers were bound, not on this
 * class.
 */
package com.ui.policy.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PolicyRepository_Factory implements Factory<PolicyRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private PolicyRepository_Factory(Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public PolicyRepository get() {
    // Construction must come first because the two setters need an existing instance, so those
    // fields are still unset while the PolicyRepository constructor runs.
    PolicyRepository instance = newInstance(gsonProvider.get());
    PolicyRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    PolicyRepository_MembersInjector.injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    return instance;
  }

  public static PolicyRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    // The constructor is private, so this method is the only way to get a factory from outside the
    // class.
    return new PolicyRepository_Factory(gsonProvider, appPreferenceProvider, uniFiScopesValidatorProvider);
  }

  public static PolicyRepository newInstance(Gson gson) {
    return new PolicyRepository(gson);
  }
}
