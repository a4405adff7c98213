/*
 * Dagger factory for DeepLinkHelperImpl, which has no dependencies: create returns one shared
 * factory instance, while get and newInstance build a new helper on each call.
 */
package com.ui.app.utils;

import dagger.internal.Factory;

public final class DeepLinkHelperImpl_Factory implements Factory<DeepLinkHelperImpl> {
  @Override
  public DeepLinkHelperImpl get() {
    return newInstance();
  }

  public static DeepLinkHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkHelperImpl newInstance() {
    return new DeepLinkHelperImpl();
  }

  private static final class InstanceHolder {
    static final DeepLinkHelperImpl_Factory INSTANCE = new DeepLinkHelperImpl_Factory();
  }
}
