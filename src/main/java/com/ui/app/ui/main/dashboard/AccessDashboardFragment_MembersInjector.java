/*
 * Fills five fields of an AccessDashboardFragment that already exists with values from Dagger
 * providers. injectMembers asks each provider once and passes the value to one static setter per
 * field. Code that already holds the values can call those setters on their own. Because the
 * fields are written only after the fragment is constructed, the fragment cannot read them in its
 * constructor or before injection has run.
 */
package com.ui.app.ui.main.dashboard;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The setters write the fragment's fields directly, so those fields must stay non-private and
 * visible from this package.
 */
public final class AccessDashboardFragment_MembersInjector implements MembersInjector<AccessDashboardFragment> {
  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public AccessDashboardFragment_MembersInjector(
      Provider<UserProfileManager> userProfileManagerProvider, Provider<AppToast> appToastProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  /**
   * Assigns the fields in a fixed order, one provider call each. Calling injectMembers again on
   * the same fragment overwrites all five fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(AccessDashboardFragment instance) {
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  /**
   * Assigns the argument unchecked, so passing null leaves the fragment's field null.
   */
  public static void injectUserProfileManager(AccessDashboardFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectAppToast(AccessDashboardFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(AccessDashboardFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectServerHolder(AccessDashboardFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  /**
   * Last of the five setters; injectMembers calls every one, and each can also be called alone to
   * replace a single dependency.
   */
  public static void injectUniFiScopesValidator(AccessDashboardFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
