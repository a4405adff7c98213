/*
 * Sets the privilegeValidator field of a PolicyMainFragment for Dagger. create keeps a
 * UniFiScopesValidator provider. Each injectMembers call takes one validator from it and hands it
 * to the static injectPrivilegeValidator, which assigns the field directly, so the field is unset
 * until injection happens.
 */
package com.ui.policy.ui.main;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PolicyMainFragment_MembersInjector implements MembersInjector<PolicyMainFragment> {
  private final Provider<UniFiScopesValidator> privilegeValidatorProvider;

  private PolicyMainFragment_MembersInjector(
      Provider<UniFiScopesValidator> privilegeValidatorProvider) {
    this.privilegeValidatorProvider = privilegeValidatorProvider;
  }

  @Override
  public void injectMembers(PolicyMainFragment instance) {
    // A new provider lookup happens on each injection, so whether fragments share one validator
    // depends on how the provider is scoped.
    injectPrivilegeValidator(instance, privilegeValidatorProvider.get());
  }

  public static MembersInjector<PolicyMainFragment> create(
      Provider<UniFiScopesValidator> privilegeValidatorProvider) {
    return new PolicyMainFragment_MembersInjector(privilegeValidatorProvider);
  }

  public static void injectPrivilegeValidator(PolicyMainFragment instance,
      UniFiScopesValidator privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
