/*
 * Fills the four dependency fields of a RemoteUnlockViaIdentityFragment by direct assignment.
 * injectMembers reads each provider stored at construction once per call and hands the value to
 * the matching static setter, in the order validator, preference, user profile manager, toast. The
 * static setters each write one field and can be used alone.
 */
package com.ui.app.ui.setting.general.remoteunlock;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteUnlockViaIdentityFragment_MembersInjector implements MembersInjector<RemoteUnlockViaIdentityFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<AppToast> appToastProvider;

  public RemoteUnlockViaIdentityFragment_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UserProfileManager> userProfileManagerProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appToastProvider = appToastProvider;
  }

  /**
   * Nothing here checks for null: a provider returning null leaves that field null, and a null
   * instance throws NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(RemoteUnlockViaIdentityFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectUniFiScopesValidator(RemoteUnlockViaIdentityFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(RemoteUnlockViaIdentityFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  /**
   * Writing the field directly needs the fragment's field to be non-private and the fragment to
   * sit in this same package.
   */
  public static void injectUserProfileManager(RemoteUnlockViaIdentityFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectAppToast(RemoteUnlockViaIdentityFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
