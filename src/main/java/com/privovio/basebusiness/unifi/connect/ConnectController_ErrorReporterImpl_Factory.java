/*
 * Supplies ConnectController.ErrorReporterImpl objects, which need no dependencies; create returns
 * one shared factory, while get builds a new ErrorReporterImpl on every call.
 */
package com.privovio.basebusiness.unifi.connect;

import dagger.internal.Factory;

public final class ConnectController_ErrorReporterImpl_Factory implements Factory<ConnectController.ErrorReporterImpl> {
  @Override
  public ConnectController.ErrorReporterImpl get() {
    return newInstance();
  }

  public static ConnectController_ErrorReporterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectController.ErrorReporterImpl newInstance() {
    return new ConnectController.ErrorReporterImpl();
  }

  /**
   * The holder defers creating the shared factory until create first reads INSTANCE, relying on
   * the JVM's thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final ConnectController_ErrorReporterImpl_Factory INSTANCE = new ConnectController_ErrorReporterImpl_Factory();
  }
}
