/*
 * Sets DoubleBadgeFragment's uniFiScopesValidator field from a provider. create stores the
 * provider, and injectMembers fetches a validator and passes it to the static setter.
 */
package com.ui.access.ui.device.details.doublebadge;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DoubleBadgeFragment_MembersInjector implements MembersInjector<DoubleBadgeFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private DoubleBadgeFragment_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public static MembersInjector<DoubleBadgeFragment> create(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new DoubleBadgeFragment_MembersInjector(uniFiScopesValidatorProvider);
  }

  @Override
  public void injectMembers(DoubleBadgeFragment instance) {
    // The provider is read on each injection, so the value comes from it when the fragment is
    // injected.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUniFiScopesValidator(DoubleBadgeFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // The field is assigned directly, so it must not be private in the fragment.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
