/*
 * Supplies UCoreConnectController.NetworkUtilsFacadeImpl objects, which need no dependencies.
 * create always returns one shared factory, held by a lazily loaded holder class, while get and
 * newInstance build a new facade on every call.
 */
package com.privovio.basebusiness.unifi.controller.connector;

import dagger.internal.Factory;

public final class UCoreConnectController_NetworkUtilsFacadeImpl_Factory implements Factory<UCoreConnectController.NetworkUtilsFacadeImpl> {
  @Override
  public UCoreConnectController.NetworkUtilsFacadeImpl get() {
    return newInstance();
  }

  public static UCoreConnectController_NetworkUtilsFacadeImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UCoreConnectController.NetworkUtilsFacadeImpl newInstance() {
    return new UCoreConnectController.NetworkUtilsFacadeImpl();
  }

  private static final class InstanceHolder {
    static final UCoreConnectController_NetworkUtilsFacadeImpl_Factory INSTANCE = new UCoreConnectController_NetworkUtilsFacadeImpl_Factory();
  }
}
