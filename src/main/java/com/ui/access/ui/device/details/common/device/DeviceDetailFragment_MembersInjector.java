/*
 * Fills three fields of a DeviceDetailFragment: uniFiScopesValidator, appPreference and appToast.
 * The values come from providers held since construction. injectMembers resolves each provider
 * once per call, in that order, and assigns the results through the static inject methods. Callers
 * can also use those methods to set a single field directly.
 */
package com.ui.access.ui.device.details.common.device;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceDetailFragment_MembersInjector implements MembersInjector<DeviceDetailFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppPreference> appPreferenceProvider;
  private final Provider<AppToast> appToastProvider;

  public DeviceDetailFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppPreference> appPreferenceProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(DeviceDetailFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectUniFiScopesValidator(DeviceDetailFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // This is a direct field write, so the fragment's field cannot be private.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(DeviceDetailFragment instance, AppPreference appPreference)
  {
    instance.appPreference = appPreference;
  }

  public static void injectAppToast(DeviceDetailFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
