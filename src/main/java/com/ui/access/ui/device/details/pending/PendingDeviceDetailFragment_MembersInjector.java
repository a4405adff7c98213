/*
 * Sets the appToast and uniFiScopesValidator fields of an already constructed
 * PendingDeviceDetailFragment from two Dagger providers. injectMembers takes one value from each
 * provider and passes it to the matching static injector. Callers can also use those injectors
 * directly with values they already hold. Both fields are assigned directly, so they must be
 * visible from this package and can't be private.
 */
package com.ui.access.ui.device.details.pending;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PendingDeviceDetailFragment_MembersInjector implements MembersInjector<PendingDeviceDetailFragment> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public PendingDeviceDetailFragment_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appToastProvider = appToastProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(PendingDeviceDetailFragment instance) {
    // The providers are queried on every injection; whether the same objects come back each time
    // depends on how they are bound, not on this class.
    injectAppToast(instance, appToastProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectAppToast(PendingDeviceDetailFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectUniFiScopesValidator(PendingDeviceDetailFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // No null check is made, so a null validator is stored as given.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
