/*
 * Copies a UniFiScopesValidator from a Provider into the uniFiScopesValidator field of a
 * TouchPassDeviceFragment. The provider is kept from construction and queried once per
 * injectMembers call, so each injection receives whatever instance the provider returns at that
 * moment.
 */
package com.privovio.identification.ui.touchpass.detail.device;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TouchPassDeviceFragment_MembersInjector implements MembersInjector<TouchPassDeviceFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public TouchPassDeviceFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(TouchPassDeviceFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  /**
   * Static, so the field can also be set directly with a validator already in hand, without a
   * provider.
   */
  public static void injectUniFiScopesValidator(TouchPassDeviceFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
