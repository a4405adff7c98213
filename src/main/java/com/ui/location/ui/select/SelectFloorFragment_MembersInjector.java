/*
 * Dagger members injector that fills SelectFloorFragment's controller and appToast fields.
 * injectMembers resolves each provider when it is called, controller first and toast second, and
 * passes each value to a static method that assigns the field directly.
 */
package com.ui.location.ui.select;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectFloorFragment_MembersInjector implements MembersInjector<SelectFloorFragment> {
  @Override
  public void injectMembers(SelectFloorFragment instance) {
    // The order is controller, then toast; each value comes from its provider at this moment.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  private final Provider<SelectFloorController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public SelectFloorFragment_MembersInjector(Provider<SelectFloorController> controllerProvider,
      Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  public static void injectController(SelectFloorFragment instance,
      SelectFloorController controller) {
    instance.controller = controller;
  }

  /**
   * Direct field assignment, so appToast must be visible to this package.
   */
  public static void injectAppToast(SelectFloorFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
