/*
 * Fills the appToast, appPreference and uniFiScopesValidator fields of a DeviceManagerFragment
 * from providers stored at construction. injectMembers asks each provider for a value and assigns
 * it in that order through the static inject methods. Those methods can also be called alone to
 * set one field.
 */
package com.ui.access.ui.device.details.common.device;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceManagerFragment_MembersInjector implements MembersInjector<DeviceManagerFragment> {
  private final Provider<AppToast> appToastProvider;
  private final Provider<AppPreference> appPreferenceProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public DeviceManagerFragment_MembersInjector(Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(DeviceManagerFragment instance) {
    // Assignment order follows the constructor order. A provider that throws stops injection, and
    // the fields after it keep their previous values.
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectAppToast(DeviceManagerFragment instance, AppToast appToast) {
    // Replaces any earlier value without checking it, so calling injection again simply overwrites
    // the field.
    instance.appToast = appToast;
  }

  public static void injectAppPreference(DeviceManagerFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(DeviceManagerFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
