/*
 * Supplies ConnectController.NetworkUtilsFacadeImpl objects with no dependencies; create returns
 * one shared factory, whereas get and newInstance construct a fresh NetworkUtilsFacadeImpl each
 * time.
 */
package com.privovio.basebusiness.unifi.connect;

import dagger.internal.Factory;

public final class ConnectController_NetworkUtilsFacadeImpl_Factory implements Factory<ConnectController.NetworkUtilsFacadeImpl> {
  @Override
  public ConnectController.NetworkUtilsFacadeImpl get() {
    return newInstance();
  }

  public static ConnectController_NetworkUtilsFacadeImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectController.NetworkUtilsFacadeImpl newInstance() {
    return new ConnectController.NetworkUtilsFacadeImpl();
  }

  /**
   * The nested holder is initialized only when create first touches INSTANCE, so the shared
   * factory is built lazily and once, under the JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ConnectController_NetworkUtilsFacadeImpl_Factory INSTANCE = new ConnectController_NetworkUtilsFacadeImpl_Factory();
  }
}
