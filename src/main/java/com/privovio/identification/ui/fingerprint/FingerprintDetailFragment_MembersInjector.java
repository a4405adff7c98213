/*
 * Field-injects a UniFiScopesValidator into a FingerprintDetailFragment. injectMembers takes one
 * validator from the provider on each call and hands it to the static injectUniFiScopesValidator,
 * which can also be called directly with a ready value.
 */
package com.privovio.identification.ui.fingerprint;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FingerprintDetailFragment_MembersInjector implements MembersInjector<FingerprintDetailFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public FingerprintDetailFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(FingerprintDetailFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(FingerprintDetailFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // This is a plain field write, so the fragment's field must stay visible to this package, and
    // a null argument is stored as given.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
