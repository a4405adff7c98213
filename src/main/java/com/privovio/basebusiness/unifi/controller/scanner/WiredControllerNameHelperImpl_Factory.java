/*
 * Builds WiredControllerNameHelperImpl objects around a ConsoleSystemInfoClient taken from a
 * provider. create returns a new factory each time and does not touch the provider. get asks the
 * provider on every call, so whether helpers share one client depends on how that provider is
 * bound.
 */
package com.privovio.basebusiness.unifi.controller.scanner;

import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WiredControllerNameHelperImpl_Factory implements Factory<WiredControllerNameHelperImpl> {
  private final Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider;

  private WiredControllerNameHelperImpl_Factory(
      Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider) {
    this.consoleSystemInfoClientProvider = consoleSystemInfoClientProvider;
  }

  @Override
  public WiredControllerNameHelperImpl get() {
    return newInstance(consoleSystemInfoClientProvider.get());
  }

  public static WiredControllerNameHelperImpl_Factory create(
      Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider) {
    return new WiredControllerNameHelperImpl_Factory(consoleSystemInfoClientProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a client.
   */
  public static WiredControllerNameHelperImpl newInstance(
      ConsoleSystemInfoClient consoleSystemInfoClient) {
    return new WiredControllerNameHelperImpl(consoleSystemInfoClient);
  }
}
