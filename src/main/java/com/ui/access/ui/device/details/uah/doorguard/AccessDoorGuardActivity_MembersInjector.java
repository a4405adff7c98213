/*
 * Fills three fields of an AccessDoorGuardActivity that already exists: a toast helper, app
 * preferences and a scopes validator. injectMembers pulls one value from each provider and assigns
 * it through the static inject methods. Those methods write the activity's fields directly, and
 * callers that already hold the values can use them on their own.
 */
package com.ui.access.ui.device.details.uah.doorguard;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccessDoorGuardActivity_MembersInjector implements MembersInjector<AccessDoorGuardActivity> {
  private final Provider<AppToast> appToastProvider;
  private final Provider<AppPreference> appPreferenceProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public AccessDoorGuardActivity_MembersInjector(Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  /**
   * Assigns in the order toast, preference, validator; each provider is queried once per call, so
   * injecting the same activity twice replaces all three fields with new provider results.
   */
  @Override
  public void injectMembers(AccessDoorGuardActivity instance) {
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; the value is not
   * checked for null.
   */
  public static void injectAppToast(AccessDoorGuardActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(AccessDoorGuardActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(AccessDoorGuardActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
