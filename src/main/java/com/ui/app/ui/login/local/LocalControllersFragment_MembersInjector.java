/*
 * Supplies a LocalControllersFragment with its list controller and its toast helper. injectMembers
 * takes one value from each stored provider and assigns it through the matching static method,
 * which writes the fragment's field directly.
 */
package com.ui.app.ui.login.local;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocalControllersFragment_MembersInjector implements MembersInjector<LocalControllersFragment> {
  private final Provider<LocalControllersController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public LocalControllersFragment_MembersInjector(Provider<LocalControllersController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(LocalControllersFragment instance) {
    // Both fields are set on every call, replacing any earlier values. The controller is fetched
    // first, then the toast helper.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(LocalControllersFragment instance,
      LocalControllersController controller) {
    // Assigns the field without a null check, so whatever the provider returns becomes the
    // fragment's controller.
    instance.controller = controller;
  }

  public static void injectAppToast(LocalControllersFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
