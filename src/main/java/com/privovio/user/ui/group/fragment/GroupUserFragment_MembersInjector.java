/*
 * Sets a GroupUserFragment's validator and profile-manager fields from two Dagger providers. The
 * constructor keeps the providers, and injectMembers reads one value from each and hands it to the
 * static setter for that field, setting the validator first.
 */
package com.privovio.user.ui.group.fragment;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupUserFragment_MembersInjector implements MembersInjector<GroupUserFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<UserProfileManager> userProfileManagerProvider;

  public GroupUserFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<UserProfileManager> userProfileManagerProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  @Override
  public void injectMembers(GroupUserFragment instance) {
    // The providers are read on each call, so one injector used on two fragments asks each
    // provider twice.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
  }

  public static void injectUniFiScopesValidator(GroupUserFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // The field is written directly, with no check.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectUserProfileManager(GroupUserFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }
}
