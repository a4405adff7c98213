/*
 * Supplies UCoreStorage objects, which need no dependencies, through one shared stateless factory;
 * get() still builds a new UCoreStorage on every call.
 */
package com.privovio.basebusiness.unifi;

import dagger.internal.Factory;

public final class UCoreStorage_Factory implements Factory<UCoreStorage> {
  @Override
  public UCoreStorage get() {
    return newInstance();
  }

  public static UCoreStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UCoreStorage newInstance() {
    return new UCoreStorage();
  }

  /**
   * The holder class is initialized on the first create() call, and the JVM makes that
   * initialization thread-safe.
   */
  private static final class InstanceHolder {
    static final UCoreStorage_Factory INSTANCE = new UCoreStorage_Factory();
  }
}
