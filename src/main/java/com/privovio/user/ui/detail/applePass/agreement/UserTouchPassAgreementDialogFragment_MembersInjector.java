/*
 * Fills two fields of UserTouchPassAgreementDialogFragment, the scopes validator and the toast
 * helper, by taking one value from each provider and assigning it through one static setter per
 * field.
 */
package com.privovio.user.ui.detail.applePass.agreement;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserTouchPassAgreementDialogFragment_MembersInjector implements MembersInjector<UserTouchPassAgreementDialogFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppToast> appToastProvider;

  public UserTouchPassAgreementDialogFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UserTouchPassAgreementDialogFragment instance) {
    // The validator is set before the toast helper; each provider is asked once per injectMembers
    // call, so injecting the same fragment twice replaces both fields with whatever the providers
    // return next.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectUniFiScopesValidator(UserTouchPassAgreementDialogFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(UserTouchPassAgreementDialogFragment instance,
      AppToast appToast) {
    instance.appToast = appToast;
  }
}
