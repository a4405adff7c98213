/*
 * Injects the single uniFiScopesValidator field of a ReaderGreetingFragment. The injector stores
 * one provider; injectMembers obtains a value from it each time it runs and delegates to the
 * static setter. The setter writes the field directly, with no check beyond the parameter type.
 */
package com.ui.app.ui.setting.general.greeting;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReaderGreetingFragment_MembersInjector
    implements MembersInjector<ReaderGreetingFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public ReaderGreetingFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(ReaderGreetingFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }


  public static void injectUniFiScopesValidator(ReaderGreetingFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
