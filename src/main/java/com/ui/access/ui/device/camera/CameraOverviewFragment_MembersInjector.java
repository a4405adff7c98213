package com.ui.access.ui.device.camera;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Each method sets one field and none depends on another, so call order does not matter, but all
 * six must run before the fragment reads those fields.
 */
public final class CameraOverviewFragment_MembersInjector implements MembersInjector<CameraOverviewFragment> {
  /**
   * Fields must stay non-private for these direct writes.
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

  public static void injectUserProfileManager(CameraOverviewFragment instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectServerHolder(CameraOverviewFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
