/*
 * Fills the appToast, controller and chooseResourceService fields of a VisitorAddFragment from
 * three providers. injectMembers resolves each provider once and assigns the values in that order
 * through the static inject methods. Those methods write the fields directly, so the fields must
 * be visible from this package, and each method can also be called on its own to set a single
 * field.
 */
package com.privovio.user.ui.visitor.add.general;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.baseservice.chooseresource.IChooseResourceService;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorAddFragment_MembersInjector implements MembersInjector<VisitorAddFragment> {
  private final Provider<AppToast> appToastProvider;
  private final Provider<VisitorAddController> controllerProvider;
  private final Provider<IChooseResourceService> chooseResourceServiceProvider;

  public VisitorAddFragment_MembersInjector(Provider<AppToast> appToastProvider, Provider<VisitorAddController> controllerProvider, Provider<IChooseResourceService> chooseResourceServiceProvider) {
    this.appToastProvider = appToastProvider;
    this.controllerProvider = controllerProvider;
    this.chooseResourceServiceProvider = chooseResourceServiceProvider;
  }

  @Override
  public void injectMembers(VisitorAddFragment instance) {
    // Each provider is asked once per injection, so whether two fragments share an instance
    // depends on how that provider is bound.
    injectAppToast(instance, appToastProvider.get());
    injectController(instance, controllerProvider.get());
    injectChooseResourceService(instance, chooseResourceServiceProvider.get());
  }

  public static void injectAppToast(VisitorAddFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(VisitorAddFragment instance, VisitorAddController controller) {
    instance.controller = controller;
  }

  public static void injectChooseResourceService(VisitorAddFragment instance,
      IChooseResourceService chooseResourceService) {
    instance.chooseResourceService = chooseResourceService;
  }
}
