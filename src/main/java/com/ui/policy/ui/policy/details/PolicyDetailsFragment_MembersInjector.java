package com.ui.policy.ui.policy.details;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the screen's injected fields directly, as Dagger generates it.
 */
public final class PolicyDetailsFragment_MembersInjector implements MembersInjector<PolicyDetailsFragment> {
  private final Provider<PolicyDetailsController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public PolicyDetailsFragment_MembersInjector(Provider<PolicyDetailsController> controllerProvider,
      Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public static MembersInjector<PolicyDetailsFragment> create(Provider<PolicyDetailsController> controllerProvider,
      Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new PolicyDetailsFragment_MembersInjector(controllerProvider, appToastProvider, serverHolderProvider, uniFiScopesValidatorProvider);
  }

  @Override
  public void injectMembers(PolicyDetailsFragment instance) {
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  public static void injectController(PolicyDetailsFragment instance, PolicyDetailsController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(PolicyDetailsFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectServerHolder(PolicyDetailsFragment instance, ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  public static void injectUniFiScopesValidator(PolicyDetailsFragment instance, UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
