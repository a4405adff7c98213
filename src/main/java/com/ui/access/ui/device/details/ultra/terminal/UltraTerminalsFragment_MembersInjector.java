/*
 * Fills the controller and AppToast fields of an UltraTerminalsFragment from two providers.
 * injectMembers asks each provider once per call and passes each result to a static setter that
 * assigns the field directly. Because another class writes these fields, the fragment cannot
 * declare them private.
 */
package com.ui.access.ui.device.details.ultra.terminal;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UltraTerminalsFragment_MembersInjector implements MembersInjector<UltraTerminalsFragment> {
  private final Provider<UltraTerminalsController> controllerProvider;
  private final Provider<AppToast> appToastProvider;

  public UltraTerminalsFragment_MembersInjector(Provider<UltraTerminalsController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UltraTerminalsFragment instance) {
    // The controller is injected before AppToast. Every injection calls get() again, so whether
    // instances are shared depends on how each provider is scoped.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(UltraTerminalsFragment instance,
      UltraTerminalsController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(UltraTerminalsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
