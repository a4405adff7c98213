/*
 * Assigns a NetworkFragment its uniFiScopesValidator field. Each injectMembers call pulls a value
 * from the provider stored at construction and writes it through the static setter. Other code can
 * also call that setter with a value of its own.
 */
package com.ui.app.ui.setting.general.network;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkFragment_MembersInjector implements MembersInjector<NetworkFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public NetworkFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(NetworkFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }


  public static void injectUniFiScopesValidator(NetworkFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
