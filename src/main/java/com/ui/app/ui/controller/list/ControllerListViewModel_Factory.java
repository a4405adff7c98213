/*
 * Builds ControllerListViewModel instances that need a caller-supplied ControllerListState plus a
 * DeviceScanner, AppController, CloudControllerRepository and AuthHelper from providers. create
 * stores the four providers, get fetches one value from each when called, and newInstance passes
 * everything to the view model constructor in that fixed order.
 */
package com.ui.app.ui.controller.list;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;

import dagger.internal.Provider;

public final class ControllerListViewModel_Factory {
  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<CloudControllerRepository> cloudControllerRepositoryProvider;

  private final Provider<AuthHelper> authHelperProvider;

  /**
   * Private, so instances come only from the static create method.
   */
  private ControllerListViewModel_Factory(Provider<DeviceScanner> deviceScannerProvider,
      Provider<AppController> appControllerProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<AuthHelper> authHelperProvider) {
    this.deviceScannerProvider = deviceScannerProvider;
    this.appControllerProvider = appControllerProvider;
    this.cloudControllerRepositoryProvider = cloudControllerRepositoryProvider;
    this.authHelperProvider = authHelperProvider;
  }

  public ControllerListViewModel get(ControllerListState state) {
    // Providers are queried on every call, in argument order, so whether two view models share a
    // dependency depends on how each provider is scoped, not on this factory.
    return newInstance(state, deviceScannerProvider.get(), appControllerProvider.get(), cloudControllerRepositoryProvider.get(), authHelperProvider.get());
  }

  public static ControllerListViewModel_Factory create(
      Provider<DeviceScanner> deviceScannerProvider, Provider<AppController> appControllerProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<AuthHelper> authHelperProvider) {
    return new ControllerListViewModel_Factory(deviceScannerProvider, appControllerProvider, cloudControllerRepositoryProvider, authHelperProvider);
  }

  /**
   * Static entry that skips the providers; callers must pass the arguments in this exact
   * constructor order.
   */
  public static ControllerListViewModel newInstance(ControllerListState state,
      DeviceScanner deviceScanner, AppController appController,
      CloudControllerRepository cloudControllerRepository, AuthHelper authHelper) {
    return new ControllerListViewModel(state, deviceScanner, appController, cloudControllerRepository, authHelper);
  }
}
