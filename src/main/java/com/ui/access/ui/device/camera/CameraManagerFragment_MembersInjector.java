/*
 * Sets two fields of a CameraManagerFragment, the UniFiScopesValidator and the AppToast, from
 * providers handed to the public constructor. injectMembers reads the validator provider first and
 * the toast provider second, assigning each value through its own static method. Either static
 * method can also be called alone when only one field needs replacing.
 */
package com.ui.access.ui.device.camera;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraManagerFragment_MembersInjector implements MembersInjector<CameraManagerFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppToast> appToastProvider;

  public CameraManagerFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(CameraManagerFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    // If the validator provider throws, this line never runs and appToast stays unset.
    injectAppToast(instance, appToastProvider.get());
  }

  /**
   * Assigns directly, with no null check.
   */
  public static void injectUniFiScopesValidator(CameraManagerFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(CameraManagerFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
