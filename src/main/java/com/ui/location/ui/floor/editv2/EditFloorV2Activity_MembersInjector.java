/*
 * Fills an EditFloorV2Activity's controller and appToast fields from two providers held since
 * construction. Each injectMembers call pulls one value from each provider, the controller first
 * and then the toast, and hands them to the static setters. Those setters write the fields
 * directly, so the fields must be visible within this package, and they can also be called alone
 * with values obtained elsewhere.
 */
package com.ui.location.ui.floor.editv2;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditFloorV2Activity_MembersInjector implements MembersInjector<EditFloorV2Activity> {
  private final Provider<EditFloorV2Controller> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public EditFloorV2Activity_MembersInjector(Provider<EditFloorV2Controller> controllerProvider,
      Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(EditFloorV2Activity instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(EditFloorV2Activity instance,
      EditFloorV2Controller controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(EditFloorV2Activity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
