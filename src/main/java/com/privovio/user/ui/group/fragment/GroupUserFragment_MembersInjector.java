package com.privovio.user.ui.group.fragment;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Sets the scopes validator and the profile manager directly on package-visible fields. Nothing
 * here checks for null or for a second call.
 */
public final class GroupUserFragment_MembersInjector implements MembersInjector<GroupUserFragment> {
  public static void injectUniFiScopesValidator(GroupUserFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectUserProfileManager(GroupUserFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }
}
