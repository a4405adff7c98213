/*
 * Injects four fields into a UserMainFragment: the scope validator, server holder, app preference
 * and user profile manager. Each provider is captured at construction. injectMembers asks them for
 * values in that order and passes each value to a static setter that assigns the fragment's field
 * directly. The setters bypass any method on the fragment, so the fields must stay non-private,
 * and they are overwritten whenever injection runs again on the same instance.
 */
package com.privovio.user.ui.detail;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserMainFragment_MembersInjector implements MembersInjector<UserMainFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  /**
   * Holds providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public UserMainFragment_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  public static MembersInjector<UserMainFragment> create(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    return new UserMainFragment_MembersInjector(uniFiScopesValidatorProvider, serverHolderProvider, appPreferenceProvider, userProfileManagerProvider);
  }

  public static void injectUniFiScopesValidator(UserMainFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  /**
   * Can be called alone to set only this field on an existing fragment.
   */
  public static void injectServerHolder(UserMainFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  public static void injectAppPreference(UserMainFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUserProfileManager(UserMainFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  /**
   * Providers are called on every injection. If one throws, the fields assigned before it keep
   * their new values and the later ones keep what they held, because nothing is rolled back.
   */
  @Override
  public void injectMembers(UserMainFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
  }
}
