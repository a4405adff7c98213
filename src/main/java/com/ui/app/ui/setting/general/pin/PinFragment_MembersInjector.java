package com.ui.app.ui.setting.general.pin;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each setter stores its argument unchecked, null included. The four calls do not depend on each
 * other's order.
 */
public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {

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
