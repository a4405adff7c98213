/*
 * Sets the uniFiScopesValidator field of an existing UserListFragment for Dagger. On each
 * injectMembers call, the provider kept from the constructor is asked for a value, which is
 * assigned through the static injectUniFiScopesValidator. That setter can also be called directly
 * with a chosen validator.
 */
package com.privovio.user.ui.main.fragments;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public UserListFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(UserListFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(UserListFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
