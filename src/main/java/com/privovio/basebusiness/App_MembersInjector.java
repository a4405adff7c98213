/*
 * Fills four fields of an App instance with values drawn from Dagger providers held since
 * construction. injectMembers asks each provider for a value only when it runs, not when the
 * injector is built. It then hands the values to static setters in a fixed order: initializers,
 * storage, scanner, updater. Each setter writes one field directly, and any setter can also be
 * called alone when a value is already at hand.
 */
package com.privovio.basebusiness;

import com.privovio.basebusiness.initializers.AppInitializers;
import com.privovio.basebusiness.unifi.UCoreStorage;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.uidb.UiDBUpdater;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AppInitializers> appInitializersProvider;

  private final Provider<UCoreStorage> uCoreStorageProvider;

  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<UiDBUpdater.Impl> uidbUpdaterProvider;

  public App_MembersInjector(Provider<AppInitializers> appInitializersProvider,
      Provider<UCoreStorage> uCoreStorageProvider, Provider<DeviceScanner> deviceScannerProvider,
      Provider<UiDBUpdater.Impl> uidbUpdaterProvider) {
    this.appInitializersProvider = appInitializersProvider;
    this.uCoreStorageProvider = uCoreStorageProvider;
    this.deviceScannerProvider = deviceScannerProvider;
    this.uidbUpdaterProvider = uidbUpdaterProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are set one after another, so if a provider throws, the fields after it stay
    // unassigned and those before it keep their new values.
    injectAppInitializers(instance, appInitializersProvider.get());
    injectUCoreStorage(instance, uCoreStorageProvider.get());
    injectDeviceScanner(instance, deviceScannerProvider.get());
    injectUidbUpdater(instance, uidbUpdaterProvider.get());
  }

  /**
   * Writes the field directly rather than through a method, so App must keep these fields visible
   * to this package.
   */
  public static void injectAppInitializers(App instance, AppInitializers appInitializers) {
    instance.appInitializers = appInitializers;
  }

  public static void injectUCoreStorage(App instance, UCoreStorage uCoreStorage) {
    instance.uCoreStorage = uCoreStorage;
  }

  public static void injectDeviceScanner(App instance, DeviceScanner deviceScanner) {
    instance.deviceScanner = deviceScanner;
  }

  public static void injectUidbUpdater(App instance, UiDBUpdater.Impl uidbUpdater) {
    instance.uidbUpdater = uidbUpdater;
  }
}
