package com.privovio.user.ui.detail.fragment;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each method assigns one field on an existing fragment without checks; none reads another field,
 * so the order they run in does not matter.
 */
public final class UserOverviewFragment_MembersInjector implements MembersInjector<UserOverviewFragment> {
  public static void injectUserProfileManager(UserOverviewFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectAppPreference(UserOverviewFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectScopesValidator(UserOverviewFragment instance,
      UniFiScopesValidator scopesValidator) {
    instance.scopesValidator = scopesValidator;
  }

  public static void injectController(UserOverviewFragment instance,
      UserOverviewController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(UserOverviewFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
