/*
 * Fills the AppToast and UniFiScopesValidator fields of a ChooseCallerManagerActivity from two
 * providers. injectMembers takes one value from each provider and passes it to the matching static
 * setter, which writes the field directly. Those fields must therefore be reachable from this
 * package.
 */
package com.privovio.user.ui.chooseuser.caller;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooseCallerManagerActivity_MembersInjector implements MembersInjector<ChooseCallerManagerActivity> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public ChooseCallerManagerActivity_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appToastProvider = appToastProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(ChooseCallerManagerActivity instance) {
    // Each call asks both providers again. Whether repeated injections share instances depends on
    // how those providers are scoped.
    injectAppToast(instance, appToastProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static MembersInjector<ChooseCallerManagerActivity> create(
      Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new ChooseCallerManagerActivity_MembersInjector(appToastProvider, uniFiScopesValidatorProvider);
  }

  /**
   * Writes the field without a provider, so a caller can set this one dependency on its own, for
   * example in a test.
   */
  public static void injectAppToast(ChooseCallerManagerActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectUniFiScopesValidator(ChooseCallerManagerActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
