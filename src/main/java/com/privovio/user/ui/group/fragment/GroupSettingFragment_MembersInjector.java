/*
 * Fills four fields of a GroupSettingFragment from Dagger providers. The constructor keeps one
 * Provider per dependency, and injectMembers reads a value from each and passes it to the static
 * setter that writes the matching field. The static setters can also be called alone to set one
 * field, and they assign the fragment's fields directly, so those fields must be visible from this
 * package.
 */
package com.privovio.user.ui.group.fragment;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupSettingFragment_MembersInjector implements MembersInjector<GroupSettingFragment> {
  private final Provider<AppPreference> appPreferenceProvider;
  private final Provider<UserProfileManager> userProfileManagerProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppToast> appToastProvider;

  public GroupSettingFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppToast> appToastProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(GroupSettingFragment instance) {
    // Values are read from the providers only when injectMembers runs, and the fields are set in
    // this fixed order; whether the fragment shares an object or gets a new one depends on how
    // each provider is bound.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppPreference(GroupSettingFragment instance,
      AppPreference appPreference) {
    // The value is stored without a null check, so a null from the provider ends up in the field.
    instance.appPreference = appPreference;
  }

  public static void injectUserProfileManager(GroupSettingFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectUniFiScopesValidator(GroupSettingFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(GroupSettingFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
