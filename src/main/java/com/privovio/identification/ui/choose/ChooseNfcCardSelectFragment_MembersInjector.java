/*
 * Fills a ChooseNfcCardSelectFragment's controller and appToast fields from two Dagger providers.
 * The static helpers assign the fields directly, so those fields must stay visible within this
 * package.
 */
package com.privovio.identification.ui.choose;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseNfcCardSelectFragment_MembersInjector implements MembersInjector<ChooseNfcCardSelectFragment> {
  private final Provider<ChooseNfcCardController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  public ChooseNfcCardSelectFragment_MembersInjector(
      Provider<ChooseNfcCardController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ChooseNfcCardSelectFragment instance) {
    // The controller is set before the toast helper; each call asks both providers again, so
    // whether the values are shared depends on how they are bound.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(ChooseNfcCardSelectFragment instance,
      ChooseNfcCardController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(ChooseNfcCardSelectFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
