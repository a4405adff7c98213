/*
 * Sets the UniFiScopesValidator field of a ChooseCallerManagerDeviceFragment. injectMembers
 * fetches one validator from the stored provider and hands it to the static setter, which assigns
 * the field directly, so that field must be visible from this package.
 */
package com.privovio.user.ui.chooseuser.caller.fragment;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooseCallerManagerDeviceFragment_MembersInjector implements MembersInjector<ChooseCallerManagerDeviceFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public ChooseCallerManagerDeviceFragment_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(ChooseCallerManagerDeviceFragment instance) {
    // A new get happens on each injection, so reinjecting the fragment may replace the validator
    // it already holds.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static MembersInjector<ChooseCallerManagerDeviceFragment> create(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new ChooseCallerManagerDeviceFragment_MembersInjector(uniFiScopesValidatorProvider);
  }

  /**
   * Usable without a provider to place a specific validator on the fragment.
   */
  public static void injectUniFiScopesValidator(ChooseCallerManagerDeviceFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
