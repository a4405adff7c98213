package com.privovio.user.ui.main.fragments;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Both fields are assigned directly, so they must stay non-private. Whatever value is passed, null
 * included, is stored without a check.
 */
public final class GroupListFragment_MembersInjector implements MembersInjector<GroupListFragment> {
  public static void injectUserProfileManager(GroupListFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectUniFiScopesValidator(GroupListFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
