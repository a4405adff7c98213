/*
 * Fills the userProfileManager and uniFiScopesValidator fields of an already built
 * GroupListFragment, following Dagger's MembersInjector contract. The constructor keeps two
 * providers; injectMembers takes one value from each and passes it to a static setter, which
 * writes the fragment field directly. Those fields must therefore stay visible to this package,
 * not private.
 */
package com.privovio.user.ui.main.fragments;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupListFragment_MembersInjector implements MembersInjector<GroupListFragment> {
  private final Provider<UserProfileManager> userProfileManagerProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public GroupListFragment_MembersInjector(Provider<UserProfileManager> userProfileManagerProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    // The profile manager is set before the scopes validator, and each provider's get is called
    // once per injectMembers call.
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectUserProfileManager(GroupListFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectUniFiScopesValidator(GroupListFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
