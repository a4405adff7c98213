/*
 * Dagger members injector that fills the fragment's scopes-validator field. injectMembers asks the
 * provider for a value on each call and passes it to the static injectUniFiScopesValidator, which
 * assigns it straight to the instance's field.
 */
package com.privovio.user.ui.chooseuser.single;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseSingleUserFragment_MembersInjector implements MembersInjector<ChooseSingleUserFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public ChooseSingleUserFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(ChooseSingleUserFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  /**
   * Static, so a caller that already holds a validator can set the field without building an
   * injector; the direct assignment works only because the field is not private and the class
   * shares the fragment's package.
   */
  public static void injectUniFiScopesValidator(ChooseSingleUserFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
