/*
 * Supplies a DoorBellFragment with its uniFiScopesValidator field. The constructor keeps one
 * Dagger provider. Each injectMembers call fetches a value from it and stores it through the
 * static setter, replacing whatever the field held before.
 */
package com.ui.app.ui.setting.general.doorbell;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DoorBellFragment_MembersInjector implements MembersInjector<DoorBellFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public DoorBellFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(DoorBellFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }


  public static void injectUniFiScopesValidator(DoorBellFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
