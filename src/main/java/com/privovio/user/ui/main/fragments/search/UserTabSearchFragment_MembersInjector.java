/*
 * Injects the uniFiScopesValidator field of a UserTabSearchFragment that already exists. The
 * constructor keeps the provider, injectMembers reads one value from it per call, and the static
 * setter writes that value straight into the field, so the field must be reachable from this
 * package.
 */
package com.privovio.user.ui.main.fragments.search;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserTabSearchFragment_MembersInjector implements MembersInjector<UserTabSearchFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public UserTabSearchFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(UserTabSearchFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(UserTabSearchFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
