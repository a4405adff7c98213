/*
 * Builds DeviceScanner objects from two providers: one for the network stream provider and one for
 * the wired controller name helper. create wraps the providers without calling them. Each get
 * fetches both values, in that order, and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.privovio.basebusiness.unifi.controller.scanner;

import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceScanner_Factory implements Factory<DeviceScanner> {
  private final Provider<NetworkStreamProviderImpl> networkStreamProvider;

  private final Provider<WiredControllerNameHelperImpl> wiredControllerNameHelperProvider;

  private DeviceScanner_Factory(Provider<NetworkStreamProviderImpl> networkStreamProvider,
      Provider<WiredControllerNameHelperImpl> wiredControllerNameHelperProvider) {
    this.networkStreamProvider = networkStreamProvider;
    this.wiredControllerNameHelperProvider = wiredControllerNameHelperProvider;
  }

  @Override
  public DeviceScanner get() {
    return newInstance(networkStreamProvider.get(), wiredControllerNameHelperProvider.get());
  }

  public static DeviceScanner_Factory create(
      Provider<NetworkStreamProviderImpl> networkStreamProvider,
      Provider<WiredControllerNameHelperImpl> wiredControllerNameHelperProvider) {
    return new DeviceScanner_Factory(networkStreamProvider, wiredControllerNameHelperProvider);
  }

  /**
   * Lets a caller that already holds both collaborators skip the providers. It returns a new
   * scanner on each call.
   */
  public static DeviceScanner newInstance(NetworkStreamProviderImpl networkStreamProvider,
      WiredControllerNameHelperImpl wiredControllerNameHelper) {
    return new DeviceScanner(networkStreamProvider, wiredControllerNameHelper);
  }
}
