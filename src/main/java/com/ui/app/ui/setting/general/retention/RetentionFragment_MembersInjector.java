/*
 * Sets the three dependency fields of a RetentionFragment. injectMembers draws a value from each
 * provider given to the constructor and passes it to the static setter for that field, validator
 * first, then preference, then toast.
 */
package com.ui.app.ui.setting.general.retention;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetentionFragment_MembersInjector implements MembersInjector<RetentionFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AppToast> appToastProvider;

  public RetentionFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(RetentionFragment instance) {
    // Providers are asked at call time, not at construction, so building the injector creates no
    // dependency; if a provider throws, injection stops with the earlier fields already set.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectUniFiScopesValidator(RetentionFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(RetentionFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAppToast(RetentionFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
