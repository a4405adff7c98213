/*
 * Sets the UniFiScopesValidator field of a ChooseCallerManagerUserFragment. injectMembers takes
 * one validator from the stored provider and passes it to the static setter, which writes the
 * field directly, so the field must be visible to this package.
 */
package com.privovio.user.ui.chooseuser.caller.fragment;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooseCallerManagerUserFragment_MembersInjector implements MembersInjector<ChooseCallerManagerUserFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public ChooseCallerManagerUserFragment_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(ChooseCallerManagerUserFragment instance) {
    // Each injection calls get again, so repeated injection can swap the validator the fragment
    // holds.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static MembersInjector<ChooseCallerManagerUserFragment> create(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new ChooseCallerManagerUserFragment_MembersInjector(uniFiScopesValidatorProvider);
  }

  /**
   * Works without a provider, letting a caller set the validator directly.
   */
  public static void injectUniFiScopesValidator(ChooseCallerManagerUserFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
