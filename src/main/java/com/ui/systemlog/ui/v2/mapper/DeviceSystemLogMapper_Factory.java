/*
 * Produces DeviceSystemLogMapper instances, each built from one Context. create wraps the
 * provider. get resolves the provider on every call and forwards the result to newInstance, which
 * constructs the mapper directly.
 */
package com.ui.systemlog.ui.v2.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceSystemLogMapper_Factory implements Factory<DeviceSystemLogMapper> {
  private final Provider<Context> contextProvider;

  private DeviceSystemLogMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceSystemLogMapper get() {
    // A new DeviceSystemLogMapper is built on every call.
    return newInstance(contextProvider.get());
  }

  public static DeviceSystemLogMapper_Factory create(Provider<Context> contextProvider) {
    return new DeviceSystemLogMapper_Factory(contextProvider);
  }

  public static DeviceSystemLogMapper newInstance(Context context) {
    return new DeviceSystemLogMapper(context);
  }
}
