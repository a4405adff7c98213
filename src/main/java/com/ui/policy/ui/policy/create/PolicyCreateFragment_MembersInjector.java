package com.ui.policy.ui.policy.create;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the screen's injected fields directly, as Dagger generates it.
 */
public final class PolicyCreateFragment_MembersInjector implements MembersInjector<PolicyCreateFragment> {
  private final Provider<PolicyCreateController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  public PolicyCreateFragment_MembersInjector(Provider<PolicyCreateController> controllerProvider,
      Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  public static MembersInjector<PolicyCreateFragment> create(Provider<PolicyCreateController> controllerProvider,
      Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider) {
    return new PolicyCreateFragment_MembersInjector(controllerProvider, appToastProvider, serverHolderProvider);
  }

  @Override
  public void injectMembers(PolicyCreateFragment instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectController(PolicyCreateFragment instance, PolicyCreateController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(PolicyCreateFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectServerHolder(PolicyCreateFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
