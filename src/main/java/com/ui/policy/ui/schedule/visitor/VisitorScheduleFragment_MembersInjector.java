/*
 * Gives a VisitorScheduleFragment its UniFiScopesValidator by assigning the field directly.
 * injectMembers resolves the validator from the stored provider on every call. The static
 * injectUniFiScopesValidator takes an already resolved validator, so it works without any
 * provider.
 */
package com.ui.policy.ui.schedule.visitor;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VisitorScheduleFragment_MembersInjector implements MembersInjector<VisitorScheduleFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public VisitorScheduleFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(VisitorScheduleFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(VisitorScheduleFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
