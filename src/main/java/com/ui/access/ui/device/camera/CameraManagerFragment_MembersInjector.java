package com.ui.access.ui.device.camera;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class CameraManagerFragment_MembersInjector implements MembersInjector<CameraManagerFragment> {
  /**
   * Both fields are assigned directly, so they must stay non-private and are null before
   * injection.
   */
  public static void injectUniFiScopesValidator(CameraManagerFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(CameraManagerFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
