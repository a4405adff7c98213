/*
 * Populates four fields of a DeviceOverviewFragment: the scopes validator, the toast helper, the
 * AppController and the UserProfileManager. Each value comes from a provider captured in the
 * constructor. injectMembers resolves the providers one at a time, in that order, and hands each
 * value to a matching static method that writes the field. The static methods need no injector
 * instance, so a single dependency can be set directly.
 */
package com.ui.access.ui.device.details.common.device;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceOverviewFragment_MembersInjector implements MembersInjector<DeviceOverviewFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppToast> appToastProvider;
  private final Provider<AppController> appControllerProvider;
  private final Provider<UserProfileManager> userProfileManagerProvider;

  public DeviceOverviewFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppToast> appToastProvider, Provider<AppController> appControllerProvider, Provider<UserProfileManager> userProfileManagerProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appToastProvider = appToastProvider;
    this.appControllerProvider = appControllerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  @Override
  public void injectMembers(DeviceOverviewFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectAppController(instance, appControllerProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
  }

  public static void injectUniFiScopesValidator(DeviceOverviewFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(DeviceOverviewFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppController(DeviceOverviewFragment instance,
      AppController appController) {
    // A plain assignment, so the fragment's appController field must be visible from this package.
    instance.appController = appController;
  }

  public static void injectUserProfileManager(DeviceOverviewFragment instance,
      UserProfileManager userProfileManager) {
    // A null from the provider is stored as is, because nothing here checks the value.
    instance.userProfileManager = userProfileManager;
  }
}
