/*
 * Produces LocalConnectionOptionsProvider.Impl objects by constructor injection. Each get() takes
 * a DeviceScanner and a ConsoleHostVerifier from the stored providers and passes both to Impl's
 * constructor.
 */
package com.privovio.basebusiness.unifi.connect;

import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalConnectionOptionsProvider_Impl_Factory implements Factory<LocalConnectionOptionsProvider.Impl> {
  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<ConsoleHostVerifier> consoleHostVerifierProvider;

  private LocalConnectionOptionsProvider_Impl_Factory(
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<ConsoleHostVerifier> consoleHostVerifierProvider) {
    this.deviceScannerProvider = deviceScannerProvider;
    this.consoleHostVerifierProvider = consoleHostVerifierProvider;
  }

  @Override
  public LocalConnectionOptionsProvider.Impl get() {
    // The scanner is requested before the verifier, and a new Impl is returned each time.
    return newInstance(deviceScannerProvider.get(), consoleHostVerifierProvider.get());
  }

  public static LocalConnectionOptionsProvider_Impl_Factory create(
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<ConsoleHostVerifier> consoleHostVerifierProvider) {
    return new LocalConnectionOptionsProvider_Impl_Factory(deviceScannerProvider, consoleHostVerifierProvider);
  }

  /**
   * Builds the nested Impl type directly, so Impl's constructor must accept exactly these two
   * arguments in this order.
   */
  public static LocalConnectionOptionsProvider.Impl newInstance(DeviceScanner deviceScanner,
      ConsoleHostVerifier consoleHostVerifier) {
    return new LocalConnectionOptionsProvider.Impl(deviceScanner, consoleHostVerifier);
  }
}
