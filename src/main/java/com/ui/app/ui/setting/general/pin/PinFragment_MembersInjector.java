/*
 * Fills four fields of a PinFragment from Dagger providers held since construction: the scopes
 * validator, app preference, user profile manager and toast helper. injectMembers takes one value
 * from each provider in that order and passes it to a dedicated static setter. None of the setters
 * checks its argument, and each call replaces any value already in the field.
 */
package com.ui.app.ui.setting.general.pin;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<AppToast> appToastProvider;

  /**
   * The four providers are kept as given; none is resolved until injectMembers runs.
   */
  public PinFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppPreference> appPreferenceProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(PinFragment instance) {
    // A provider that throws stops the sequence, leaving the fields after it untouched.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }


  public static void injectUniFiScopesValidator(PinFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }


  public static void injectAppPreference(PinFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }


  public static void injectUserProfileManager(PinFragment instance, UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }


  public static void injectAppToast(PinFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
