/*
 * Fills five dependency fields of a UserSettingFragment, among them a server holder and a list
 * controller, from providers kept since construction. injectMembers resolves each provider once
 * per call, in a fixed order, and passes each result to a static setter that assigns one field.
 * Those setters work alone too when the values already exist. Repeating injection on one fragment
 * overwrites all five fields with new provider results.
 */
package com.privovio.user.ui.detail.fragment;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserSettingFragment_MembersInjector implements MembersInjector<UserSettingFragment> {
  private final Provider<UserProfileManager> userProfileManagerProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<UserSettingController> controllerProvider;
  private final Provider<ServerHolder> serverHolderProvider;
  private final Provider<AppToast> appToastProvider;

  /**
   * Providers are only stored here; none is read until injectMembers runs.
   */
  public UserSettingFragment_MembersInjector(Provider<UserProfileManager> userProfileManagerProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<UserSettingController> controllerProvider, Provider<ServerHolder> serverHolderProvider, Provider<AppToast> appToastProvider) {
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.controllerProvider = controllerProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UserSettingFragment instance) {
    // All provider reads happen now, not lazily when the fragment first touches a field.
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectController(instance, controllerProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectUserProfileManager(UserSettingFragment instance,
      UserProfileManager userProfileManager) {
    // Plain field assignment, so the fragment's field must be visible within this package.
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
    // Overwrites any server holder already set on the fragment.
    instance.serverHolder = serverHolder;
  }

  public static void injectAppToast(UserSettingFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
