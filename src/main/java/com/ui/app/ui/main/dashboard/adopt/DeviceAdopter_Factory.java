/*
 * Supplies DeviceAdopter objects to the dependency graph. create wraps three Providers in a
 * factory. get reads one value from each provider at call time and hands them to newInstance,
 * which passes them to the DeviceAdopter constructor in the order controller, server holder,
 * scopes validator.
 */
package com.ui.app.ui.main.dashboard.adopt;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceAdopter_Factory implements Factory<DeviceAdopter> {
  private final Provider<AppController> appControllerProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  /**
   * Private, so a factory can only be obtained through create.
   */
  private DeviceAdopter_Factory(Provider<AppController> appControllerProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appControllerProvider = appControllerProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public DeviceAdopter get() {
    // The providers are read on each call rather than once in the constructor, so which instances
    // a DeviceAdopter receives depends on each provider's own scoping.
    return newInstance(appControllerProvider.get(), serverHolderProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static DeviceAdopter_Factory create(Provider<AppController> appControllerProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new DeviceAdopter_Factory(appControllerProvider, serverHolderProvider, uniFiScopesValidatorProvider);
  }

  /**
   * Builds a DeviceAdopter directly from dependencies the caller already holds, without going
   * through providers.
   */
  public static DeviceAdopter newInstance(AppController appController, ServerHolder serverHolder,
      UniFiScopesValidator uniFiScopesValidator) {
    return new DeviceAdopter(appController, serverHolder, uniFiScopesValidator);
  }
}
