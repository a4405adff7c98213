package com.ui.app.ui.setting.general.pin;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Four independent field writes with no checks. Null arguments are stored as given, and order
 * between calls has no effect.
 */
public final class PinLengthFragment_MembersInjector implements MembersInjector<PinLengthFragment> {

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


  public static void injectAppToast(PinLengthFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
