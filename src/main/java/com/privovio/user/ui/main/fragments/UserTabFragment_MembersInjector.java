/*
 * Supplies a UserTabFragment with its uniFiScopesValidator. Each injectMembers call pulls a value
 * from the stored provider and hands it to the static injectUniFiScopesValidator, which assigns
 * the fragment field in place. The fragment itself is never created here.
 */
package com.privovio.user.ui.main.fragments;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserTabFragment_MembersInjector implements MembersInjector<UserTabFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public UserTabFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(UserTabFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(UserTabFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
