/*
 * Fills the fragment's appToast and uniFiScopesValidator fields after the fragment is created.
 * injectMembers asks each provider held since construction for a value and passes it to the
 * matching static setter, which assigns the field directly.
 */
package com.ui.access.ui.device.details.uah.terminal;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UahTerminalsFragment_MembersInjector implements MembersInjector<UahTerminalsFragment> {
  @Override
  public void injectMembers(UahTerminalsFragment instance) {
    injectAppToast(instance, appToastProvider.get());
    // The toast is set before the validator. Both providers are queried on every injectMembers
    // call, so whether fragments share instances depends on how those providers are bound.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public UahTerminalsFragment_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appToastProvider = appToastProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public static void injectAppToast(UahTerminalsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectUniFiScopesValidator(UahTerminalsFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
