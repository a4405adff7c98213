/*
 * Dagger members injector that sets the uniFiScopesValidator field of a
 * MobileUnlockSettingActivity.
 */
package com.ui.access.ui.device.configure.mobile;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MobileUnlockSettingActivity_MembersInjector implements MembersInjector<MobileUnlockSettingActivity> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public MobileUnlockSettingActivity_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(MobileUnlockSettingActivity instance) {
    // The provider is asked once per injection, so its scope decides whether activities share one
    // validator; the static method can also be called with a validator obtained elsewhere.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(MobileUnlockSettingActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
