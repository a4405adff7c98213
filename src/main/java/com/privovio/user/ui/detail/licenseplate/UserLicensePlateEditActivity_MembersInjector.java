package com.privovio.user.ui.detail.licenseplate;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Assigns fields directly on the activity; a null dependency is stored without any check.
 */
public final class UserLicensePlateEditActivity_MembersInjector implements MembersInjector<UserLicensePlateEditActivity> {
  public static void injectAppPreference(UserLicensePlateEditActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAppToast(UserLicensePlateEditActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
