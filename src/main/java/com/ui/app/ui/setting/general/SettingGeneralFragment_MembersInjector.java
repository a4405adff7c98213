/*
 * Populates four fields of a SettingGeneralFragment from Dagger providers supplied to the
 * constructor: the scopes validator, user profile manager, toast helper and app preference.
 * injectMembers resolves each provider once per call and routes the result through a per-field
 * static setter, in the order the providers were passed in. Each setter is a bare assignment with
 * no checks, so a null from a provider is stored in the field. Calling injectMembers again on the
 * same fragment fetches new values and replaces all four.
 */
package com.ui.app.ui.setting.general;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingGeneralFragment_MembersInjector implements MembersInjector<SettingGeneralFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * The parameter order fixes which provider feeds which field, and also decides the injection
   * sequence.
   */
  public SettingGeneralFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(SettingGeneralFragment instance) {
    // If a provider throws here or below, none of the later fields are assigned.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }


  public static void injectUniFiScopesValidator(SettingGeneralFragment instance, UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }


  public static void injectUserProfileManager(SettingGeneralFragment instance, UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }


  public static void injectAppToast(SettingGeneralFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }


  public static void injectAppPreference(SettingGeneralFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
