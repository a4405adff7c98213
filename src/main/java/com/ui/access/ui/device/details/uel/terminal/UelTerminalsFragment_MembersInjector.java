/*
 * Fills the controller and AppToast fields of a UelTerminalsFragment from two providers.
 * injectMembers asks each provider once per call and hands each result to a static setter that
 * assigns the field directly. Because another class writes these fields, the fragment cannot
 * declare them private.
 */
package com.ui.access.ui.device.details.uel.terminal;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UelTerminalsFragment_MembersInjector implements MembersInjector<UelTerminalsFragment> {
  private final Provider<UelTerminalsController> controllerProvider;
  private final Provider<AppToast> appToastProvider;

  public UelTerminalsFragment_MembersInjector(Provider<UelTerminalsController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UelTerminalsFragment instance) {
    // The controller is set before AppToast. Each get() runs again on every injection, so whether
    // instances are shared depends on how each provider is scoped.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(UelTerminalsFragment instance, UelTerminalsController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(UelTerminalsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
