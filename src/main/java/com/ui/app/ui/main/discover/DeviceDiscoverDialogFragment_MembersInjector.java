/*
 * Supplies a DeviceDiscoverDialogFragment with its scopes validator and toast helper by writing
 * them straight into the fragment's fields. Dagger calls injectMembers with the fragment, which
 * takes one instance from each provider and hands it to the matching static setter.
 */
package com.ui.app.ui.main.discover;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceDiscoverDialogFragment_MembersInjector implements MembersInjector<DeviceDiscoverDialogFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AppToast> appToastProvider;

  public DeviceDiscoverDialogFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appToastProvider = appToastProvider;
  }

  /**
   * Each call asks both providers again, so injecting the same fragment twice replaces both fields
   * with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(DeviceDiscoverDialogFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectUniFiScopesValidator(DeviceDiscoverDialogFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(DeviceDiscoverDialogFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
