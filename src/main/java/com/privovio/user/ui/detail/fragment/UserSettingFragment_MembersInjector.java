package com.privovio.user.ui.detail.fragment;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Five independent setters: each writes one field directly, validates nothing and reads no other
 * field, so they can be called in any order.
 */
public final class UserSettingFragment_MembersInjector implements MembersInjector<UserSettingFragment> {
  public static void injectUserProfileManager(UserSettingFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectUniFiScopesValidator(UserSettingFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectController(UserSettingFragment instance,
      UserSettingController controller) {
    instance.controller = controller;
  }

  public static void injectServerHolder(UserSettingFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  public static void injectAppToast(UserSettingFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
