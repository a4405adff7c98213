/*
 * Dagger members injector that sets the uniFiScopesValidator field of an
 * AuthenticationSetupSelectFragment.
 */
package com.ui.access.ui.device.details.authentication;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AuthenticationSetupSelectFragment_MembersInjector implements MembersInjector<AuthenticationSetupSelectFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public AuthenticationSetupSelectFragment_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(AuthenticationSetupSelectFragment instance) {
    // One get per injection, so the provider's scope decides whether fragments share a validator.
    // The static method writes the field directly, which needs the field visible from this
    // package.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(AuthenticationSetupSelectFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
