/*
 * Produces CriticalSystemLogMapper instances from a Context supplied by a provider. create builds
 * the factory. get fetches the Context on each call and forwards it to newInstance.
 */
package com.ui.systemlog.ui.v2.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CriticalSystemLogMapper_Factory implements Factory<CriticalSystemLogMapper> {
  private final Provider<Context> contextProvider;

  private CriticalSystemLogMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CriticalSystemLogMapper get() {
    // No instance is cached here; every call constructs a new mapper.
    return newInstance(contextProvider.get());
  }

  public static CriticalSystemLogMapper_Factory create(Provider<Context> contextProvider) {
    return new CriticalSystemLogMapper_Factory(contextProvider);
  }

  public static CriticalSystemLogMapper newInstance(Context context) {
    return new CriticalSystemLogMapper(context);
  }
}
