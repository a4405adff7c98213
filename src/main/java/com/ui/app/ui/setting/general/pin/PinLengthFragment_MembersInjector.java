/*
 * Sets the scopes validator, user profile manager, app preference and toast helper fields of a
 * PinLengthFragment from four Dagger providers. injectMembers resolves them in that order on every
 * call and hands each result to its static setter, a plain assignment. The PinFragment injector
 * sets the same four field types, but this one fetches the user profile manager before the app
 * preference.
 */
package com.ui.app.ui.setting.general.pin;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinLengthFragment_MembersInjector implements MembersInjector<PinLengthFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AppToast> appToastProvider;

  /**
   * Providers are stored without being called, so creating the injector does not create any of the
   * dependencies.
   */
  public PinLengthFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<AppPreference> appPreferenceProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(PinLengthFragment instance) {
    // If any provider throws, the fields before it are already assigned and the ones after keep
    // their previous values.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }


  public static void injectUniFiScopesValidator(PinLengthFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }


  public static void injectUserProfileManager(PinLengthFragment instance, UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }


  public static void injectAppPreference(PinLengthFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }


  /**
   * Can be called directly to set the toast helper alone, without going through injectMembers.
   */
  public static void injectAppToast(PinLengthFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
