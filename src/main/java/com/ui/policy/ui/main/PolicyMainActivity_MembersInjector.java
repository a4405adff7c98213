/*
 * Sets the privilegeValidator field of a PolicyMainActivity for Dagger. create stores a
 * UniFiScopesValidator provider. Each injectMembers call asks it for a validator and passes it to
 * the static injectPrivilegeValidator, which writes the field directly, so the field stays unset
 * until injection runs.
 */
package com.ui.policy.ui.main;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PolicyMainActivity_MembersInjector implements MembersInjector<PolicyMainActivity> {
  private final Provider<UniFiScopesValidator> privilegeValidatorProvider;

  private PolicyMainActivity_MembersInjector(
      Provider<UniFiScopesValidator> privilegeValidatorProvider) {
    this.privilegeValidatorProvider = privilegeValidatorProvider;
  }

  @Override
  public void injectMembers(PolicyMainActivity instance) {
    // The provider is asked again on each injection, so whether activities share one validator
    // depends on how the provider is scoped.
    injectPrivilegeValidator(instance, privilegeValidatorProvider.get());
  }

  public static MembersInjector<PolicyMainActivity> create(
      Provider<UniFiScopesValidator> privilegeValidatorProvider) {
    return new PolicyMainActivity_MembersInjector(privilegeValidatorProvider);
  }

  public static void injectPrivilegeValidator(PolicyMainActivity instance,
      UniFiScopesValidator privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
