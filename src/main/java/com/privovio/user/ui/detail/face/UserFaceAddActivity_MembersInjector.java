package com.privovio.user.ui.detail.face;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Each method writes one field on an existing instance; nothing is checked, so null is stored.
 */
public final class UserFaceAddActivity_MembersInjector implements MembersInjector<UserFaceAddActivity> {
  public static void injectAppToast(UserFaceAddActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(UserFaceAddActivity instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
