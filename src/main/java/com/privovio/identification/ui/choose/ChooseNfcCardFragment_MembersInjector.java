/*
 * Fills a ChooseNfcCardFragment's appToast and controller fields from two Dagger providers. The
 * static helpers assign the fields directly, so those fields must stay visible within this
 * package.
 */
package com.privovio.identification.ui.choose;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseNfcCardFragment_MembersInjector implements MembersInjector<ChooseNfcCardFragment> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<ChooseNfcCardFragment.Controller> controllerProvider;

  public ChooseNfcCardFragment_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<ChooseNfcCardFragment.Controller> controllerProvider) {
    this.appToastProvider = appToastProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChooseNfcCardFragment instance) {
    // Each call asks the providers again, so whether a fragment gets a shared or a new AppToast
    // and Controller depends on how those providers are bound.
    injectAppToast(instance, appToastProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectAppToast(ChooseNfcCardFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(ChooseNfcCardFragment instance,
      ChooseNfcCardFragment.Controller controller) {
    instance.controller = controller;
  }
}
