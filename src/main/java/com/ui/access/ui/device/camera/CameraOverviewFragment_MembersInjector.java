/*
 * Sets six fields of a CameraOverviewFragment: its CameraOverviewController, UniFiScopesValidator,
 * AppToast, AppController, UserProfileManager and ServerHolder. The constructor stores one
 * provider per field. injectMembers reads the providers in that order and hands each value to the
 * matching static inject method, which assigns the field directly. Because each static method
 * stands alone, a single field can be set without touching the other five.
 */
package com.ui.access.ui.device.camera;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraOverviewFragment_MembersInjector implements MembersInjector<CameraOverviewFragment> {
  private final Provider<CameraOverviewController> controllerProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppToast> appToastProvider;
  private final Provider<AppController> appControllerProvider;
  private final Provider<UserProfileManager> userProfileManagerProvider;
  private final Provider<ServerHolder> serverHolderProvider;

  /**
   * Arguments are taken positionally. The six provider types all differ, so passing them in the
   * wrong order fails to compile.
   */
  public CameraOverviewFragment_MembersInjector(Provider<CameraOverviewController> controllerProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppToast> appToastProvider, Provider<AppController> appControllerProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<ServerHolder> serverHolderProvider) {
    this.controllerProvider = controllerProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appToastProvider = appToastProvider;
    this.appControllerProvider = appControllerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(CameraOverviewFragment instance) {
    // The controller is set first. If a provider further down throws, the fields before it stay
    // assigned and the ones after it stay unset.
    injectController(instance, controllerProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectAppController(instance, appControllerProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

  /**
   * Replaces any controller already on the fragment; there is no null check.
   */
  public static void injectController(CameraOverviewFragment instance,
      CameraOverviewController controller) {
    instance.controller = controller;
  }

  public static void injectUniFiScopesValidator(CameraOverviewFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(CameraOverviewFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppController(CameraOverviewFragment instance,
      AppController appController) {
    instance.appController = appController;
  }

  /**
   * Writes the field directly, so a later call to injectUserProfileManager overwrites what
   * injectMembers stored.
   */
  public static void injectUserProfileManager(CameraOverviewFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  /**
   * Runs last in injectMembers, so ServerHolder is the final field assigned.
   */
  public static void injectServerHolder(CameraOverviewFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
