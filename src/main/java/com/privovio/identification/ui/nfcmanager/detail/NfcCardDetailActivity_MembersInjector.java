/*
 * Sets the single injected field of an NfcCardDetailActivity, its UniFiScopesValidator, with a
 * value taken from a Dagger provider.
 */
package com.privovio.identification.ui.nfcmanager.detail;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcCardDetailActivity_MembersInjector implements
        MembersInjector<NfcCardDetailActivity> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public NfcCardDetailActivity_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(NfcCardDetailActivity instance) {
    // The provider is queried once per injectMembers call, and the static setter writes the value
    // straight into the activity's field, which must be accessible from this package.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

    public static void injectUniFiScopesValidator(NfcCardDetailActivity instance,
            UniFiScopesValidator uniFiScopesValidator) {
        instance.uniFiScopesValidator = uniFiScopesValidator;
    }
}
