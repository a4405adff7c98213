/*
 * Gives a UserTabMainFragment its UniFiScopesValidator. Each time injectMembers runs, it reads one
 * value from the stored provider and writes it through the static setter, which assigns the field
 * directly and can be used on its own.
 */
package com.privovio.user.ui.main;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserTabMainFragment_MembersInjector implements MembersInjector<UserTabMainFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public UserTabMainFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(UserTabMainFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(UserTabMainFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
