/*
 * Sets the UniFiScopesValidator field of a ChooseCallerManagerPhoneNumberFragment. injectMembers
 * fetches one validator from the stored provider and passes it to the static setter, which assigns
 * the field directly; that field therefore has to be reachable from this package.
 */
package com.privovio.user.ui.chooseuser.caller.fragment;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooseCallerManagerPhoneNumberFragment_MembersInjector implements MembersInjector<ChooseCallerManagerPhoneNumberFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public ChooseCallerManagerPhoneNumberFragment_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(ChooseCallerManagerPhoneNumberFragment instance) {
    // The provider is queried on every call, so injecting twice may leave a different validator
    // than the first call did.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static MembersInjector<ChooseCallerManagerPhoneNumberFragment> create(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new ChooseCallerManagerPhoneNumberFragment_MembersInjector(uniFiScopesValidatorProvider);
  }

  /**
   * Lets a caller assign a chosen validator without going through a provider.
   */
  public static void injectUniFiScopesValidator(ChooseCallerManagerPhoneNumberFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
