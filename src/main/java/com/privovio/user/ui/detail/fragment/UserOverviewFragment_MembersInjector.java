/*
 * Fills five dependency fields of a UserOverviewFragment from providers held since construction.
 * injectMembers reads each provider once per call, in a fixed order, and hands each value to a
 * matching static setter. The setters can also be used alone with values already in hand.
 * Injecting the same fragment twice replaces every field with fresh provider results.
 */
package com.privovio.user.ui.detail.fragment;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserOverviewFragment_MembersInjector implements MembersInjector<UserOverviewFragment> {
  private final Provider<UserProfileManager> userProfileManagerProvider;
  private final Provider<AppPreference> appPreferenceProvider;
  private final Provider<UniFiScopesValidator> scopesValidatorProvider;
  private final Provider<UserOverviewController> controllerProvider;
  private final Provider<AppToast> appToastProvider;

  /**
   * Providers are only stored here; none is read until injectMembers runs.
   */
  public UserOverviewFragment_MembersInjector(Provider<UserProfileManager> userProfileManagerProvider, Provider<AppPreference> appPreferenceProvider, Provider<UniFiScopesValidator> scopesValidatorProvider, Provider<UserOverviewController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.scopesValidatorProvider = scopesValidatorProvider;
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UserOverviewFragment instance) {
    // Every get() happens at injection time, not when the fragment later uses the field.
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectScopesValidator(instance, scopesValidatorProvider.get());
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field cannot be private.
   */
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
    // Replaces any controller already on the fragment.
    instance.controller = controller;
  }

  public static void injectAppToast(UserOverviewFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
