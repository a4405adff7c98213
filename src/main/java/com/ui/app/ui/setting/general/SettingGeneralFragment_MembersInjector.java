package com.ui.app.ui.setting.general;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each method sets exactly one field and reads nothing else. Calls can run in any order, and a
 * later call overwrites an earlier one.
 */
public final class SettingGeneralFragment_MembersInjector implements MembersInjector<SettingGeneralFragment> {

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
