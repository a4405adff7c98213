/*
 * Dagger members injector that sets the uniFiScopesValidator field of an
 * AuthenticationSetUpFragment.
 */
package com.ui.access.ui.device.details.authentication;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AuthenticationSetUpFragment_MembersInjector implements MembersInjector<AuthenticationSetUpFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public AuthenticationSetUpFragment_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(AuthenticationSetUpFragment instance) {
    // The provider is asked once per injection, and its scope decides whether fragments share a
    // validator. The static method assigns the field directly, so the field must be visible from
    // this package.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(AuthenticationSetUpFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
