package com.ui.access.ui.device.details.gate.terminals;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HubGateTerminalsFragment_MembersInjector implements MembersInjector<HubGateTerminalsFragment> {
  private final Provider<AppToast> appToastProvider;
  private final Provider<HubGateTerminalsController> controllerProvider;

  public HubGateTerminalsFragment_MembersInjector(Provider<AppToast> appToastProvider, Provider<HubGateTerminalsController> controllerProvider) {
    this.appToastProvider = appToastProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(HubGateTerminalsFragment instance) {
    injectAppToast(instance, appToastProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectAppToast(HubGateTerminalsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(HubGateTerminalsFragment instance, HubGateTerminalsController controller) {
    instance.controller = controller;
  }
}
