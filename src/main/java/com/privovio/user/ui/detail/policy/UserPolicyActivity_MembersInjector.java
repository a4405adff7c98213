/*
 * Fills the two injectable fields of a UserPolicyActivity from Dagger providers. The constructor
 * stores one provider per field, and injectMembers asks each provider for a value at call time and
 * passes it to the matching static setter. Each setter can also be called on its own to set just
 * one field.
 */
package com.privovio.user.ui.detail.policy;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserPolicyActivity_MembersInjector implements MembersInjector<UserPolicyActivity> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppToast> appToastProvider;

  public UserPolicyActivity_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UserPolicyActivity instance) {
    // The validator is set before the toast, and each get call asks the provider again, so whether
    // instances are shared depends on how the provider is scoped.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectUniFiScopesValidator(UserPolicyActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // This writes the field directly from another class, so the field must not be private in the
    // activity.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(UserPolicyActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
