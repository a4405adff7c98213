/*
 * Supplies UpdateMangerImpl objects, which need no dependencies. create hands out one shared
 * factory from a holder class, while every get builds a new instance.
 */
package com.privovio.basebusiness.update;

import dagger.internal.Factory;

public final class UpdateMangerImpl_Factory implements Factory<UpdateMangerImpl> {
  @Override
  public UpdateMangerImpl get() {
    return newInstance();
  }

  public static UpdateMangerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateMangerImpl newInstance() {
    return new UpdateMangerImpl();
  }

  private static final class InstanceHolder {
    static final UpdateMangerImpl_Factory INSTANCE = new UpdateMangerImpl_Factory();
  }
}
