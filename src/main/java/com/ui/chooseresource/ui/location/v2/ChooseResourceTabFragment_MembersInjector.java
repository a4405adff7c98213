/*
 * Fills the two injected fields of ChooseResourceTabFragment. injectMembers takes an AppPreference
 * and then a UniFiScopesValidator from their providers and passes each to a static setter that
 * assigns the fragment's field directly.
 */
package com.ui.chooseresource.ui.location.v2;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooseResourceTabFragment_MembersInjector implements MembersInjector<ChooseResourceTabFragment> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public ChooseResourceTabFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(ChooseResourceTabFragment instance) {
    // The providers are asked on every injection, so how they are bound decides whether the
    // fragment gets shared or new instances.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectAppPreference(ChooseResourceTabFragment instance,
      AppPreference appPreference) {
    // A direct assignment from another class, so the fragment's field cannot be private.
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(ChooseResourceTabFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
