/*
 * Sets the preference store and toast helper of a UserLicensePlateEditActivity from two providers
 * kept since construction. injectMembers reads each provider once per call, and the static setters
 * can also take ready values directly.
 */
package com.privovio.user.ui.detail.licenseplate;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserLicensePlateEditActivity_MembersInjector implements MembersInjector<UserLicensePlateEditActivity> {
  private final Provider<AppPreference> appPreferenceProvider;
  private final Provider<AppToast> appToastProvider;

  public UserLicensePlateEditActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider, Provider<AppToast> appToastProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UserLicensePlateEditActivity instance) {
    // Preference is injected before the toast helper here, the reverse of the face add activity's
    // order.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppPreference(UserLicensePlateEditActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAppToast(UserLicensePlateEditActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
