/*
 * Fills a ChooseUserFragment's controller and appToast fields from two Dagger providers. On each
 * call, injectMembers takes one value from each provider and passes it to a static setter. The
 * setters are public, so other injection code can assign a field directly without going through a
 * provider. Both fields must stay visible in this package for the assignments to compile.
 */
package com.privovio.user.ui.chooseuser;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseUserFragment_MembersInjector implements MembersInjector<ChooseUserFragment> {
  private final Provider<ChooseUserController> controllerProvider;
  private final Provider<AppToast> appToastProvider;

  public ChooseUserFragment_MembersInjector(Provider<ChooseUserController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(ChooseUserFragment instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(ChooseUserFragment instance,
      ChooseUserController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(ChooseUserFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
