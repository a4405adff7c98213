/*
 * Supplies UCoreConnectController.ErrorReporterImpl objects, which need no dependencies. The
 * factory itself is stateless, so one shared factory instance is returned by create().
 */
package com.privovio.basebusiness.unifi.controller.connector;

import dagger.internal.Factory;

public final class UCoreConnectController_ErrorReporterImpl_Factory implements Factory<UCoreConnectController.ErrorReporterImpl> {
  @Override
  public UCoreConnectController.ErrorReporterImpl get() {
    return newInstance();
  }

  public static UCoreConnectController_ErrorReporterImpl_Factory create() {
    // InstanceHolder is initialized by the JVM on first use, so the shared factory is created
    // once, lazily, even with concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  /**
   * A new reporter is built on each call; only the factory is shared.
   */
  public static UCoreConnectController.ErrorReporterImpl newInstance() {
    return new UCoreConnectController.ErrorReporterImpl();
  }

  private static final class InstanceHolder {
    static final UCoreConnectController_ErrorReporterImpl_Factory INSTANCE = new UCoreConnectController_ErrorReporterImpl_Factory();
  }
}
