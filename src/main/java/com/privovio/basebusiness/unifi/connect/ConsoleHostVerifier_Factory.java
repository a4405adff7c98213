/*
 * Produces a new ConsoleHostVerifier on each get(), built around one ConsoleSystemInfoClient taken
 * from the stored provider.
 */
package com.privovio.basebusiness.unifi.connect;

import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsoleHostVerifier_Factory implements Factory<ConsoleHostVerifier> {
  private final Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider;

  private ConsoleHostVerifier_Factory(
      Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider) {
    this.consoleSystemInfoClientProvider = consoleSystemInfoClientProvider;
  }

  @Override
  public ConsoleHostVerifier get() {
    // The client is requested from its provider on every call, not once when the factory is
    // created.
    return newInstance(consoleSystemInfoClientProvider.get());
  }

  public static ConsoleHostVerifier_Factory create(
      Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider) {
    return new ConsoleHostVerifier_Factory(consoleSystemInfoClientProvider);
  }

  public static ConsoleHostVerifier newInstance(
      ConsoleSystemInfoClient consoleSystemInfoClient) {
    return new ConsoleHostVerifier(consoleSystemInfoClient);
  }
}
