/*
 * Gives a DoorBellSplitFragment its uniFiScopesValidator through one Dagger provider kept since
 * construction. injectMembers reads the provider on every call, so repeated injection assigns
 * whatever instance the provider returns at that time. The static setter performs the plain field
 * assignment.
 */
package com.ui.app.ui.setting.general.doorbell;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DoorBellSplitFragment_MembersInjector
    implements MembersInjector<DoorBellSplitFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public DoorBellSplitFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(DoorBellSplitFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }


  public static void injectUniFiScopesValidator(DoorBellSplitFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
