/*
 * Fills VisitorScheduleFragment's uniFiScopesValidator field from a provider. injectMembers asks
 * the provider for a value on every call, so injecting twice assigns whatever the provider returns
 * the second time.
 */
package com.privovio.user.ui.visitor.schedule;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VisitorScheduleFragment_MembersInjector implements MembersInjector<VisitorScheduleFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public VisitorScheduleFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(VisitorScheduleFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment field must be visible from this package.
   */
  public static void injectUniFiScopesValidator(VisitorScheduleFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
