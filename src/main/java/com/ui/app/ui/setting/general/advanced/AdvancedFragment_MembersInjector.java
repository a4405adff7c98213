/*
 * Sets the uniFiScopesValidator field of an AdvancedFragment. injectMembers asks the provider
 * given at construction for a value on every call and passes it to the static setter. The setter
 * assigns it directly and can also be used without the provider.
 */
package com.ui.app.ui.setting.general.advanced;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdvancedFragment_MembersInjector implements MembersInjector<AdvancedFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public AdvancedFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(AdvancedFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }


  public static void injectUniFiScopesValidator(AdvancedFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
