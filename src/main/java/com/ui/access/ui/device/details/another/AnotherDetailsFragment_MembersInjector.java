/*
 * Dagger members injector that sets the appToast and controller fields of an
 * AnotherDetailsFragment. injectMembers takes one value from each provider per call, appToast
 * first. It passes each value to a static method that assigns the field directly, so both fields
 * must be visible from this package.
 */
package com.ui.access.ui.device.details.another;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AnotherDetailsFragment_MembersInjector implements MembersInjector<AnotherDetailsFragment> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<AnotherDetailsController> controllerProvider;

  public AnotherDetailsFragment_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<AnotherDetailsController> controllerProvider) {
    this.appToastProvider = appToastProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(AnotherDetailsFragment instance) {
    injectAppToast(instance, appToastProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectAppToast(AnotherDetailsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(AnotherDetailsFragment instance,
      AnotherDetailsController controller) {
    instance.controller = controller;
  }
}
