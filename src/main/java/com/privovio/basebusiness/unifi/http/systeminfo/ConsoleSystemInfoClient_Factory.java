/*
 * Supplies ConsoleSystemInfoClient objects, which need no dependencies. The factory is one shared
 * instance, created on first use of its holder class, but each get or newInstance call returns a
 * new client.
 */
package com.privovio.basebusiness.unifi.http.systeminfo;

import dagger.internal.Factory;

public final class ConsoleSystemInfoClient_Factory implements Factory<ConsoleSystemInfoClient> {
  @Override
  public ConsoleSystemInfoClient get() {
    return newInstance();
  }

  public static ConsoleSystemInfoClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsoleSystemInfoClient newInstance() {
    return new ConsoleSystemInfoClient();
  }

  private static final class InstanceHolder {
    static final ConsoleSystemInfoClient_Factory INSTANCE = new ConsoleSystemInfoClient_Factory();
  }
}
