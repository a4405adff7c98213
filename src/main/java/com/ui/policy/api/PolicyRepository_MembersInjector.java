/*
 * Writes PolicyRepository's appPreference and uniFiScopesValidator fields by direct assignment,
 * either both at once from stored providers through injectMembers or one at a time through the
 * static methods that PolicyRepository_Factory calls after construction.
 */
package com.ui.policy.api;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PolicyRepository_MembersInjector implements MembersInjector<PolicyRepository> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public PolicyRepository_MembersInjector(Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(PolicyRepository instance) {
    // Each call reads its provider again, so injecting the same instance twice reassigns both
    // fields with whatever the providers return at that moment.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectAppPreference(PolicyRepository instance,
      AppPreference appPreference) {
    // A direct field write from another class means the field cannot be private in
    // PolicyRepository.
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(PolicyRepository instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
