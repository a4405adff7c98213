/*
 * Creates AccessSystemLogMapper instances that each need only a Context. get reads the context
 * provider on every call and passes the result to newInstance. create is the only route to a
 * factory, because the constructor is private.
 */
package com.ui.systemlog.ui.v2.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccessSystemLogMapper_Factory implements Factory<AccessSystemLogMapper> {
  private final Provider<Context> contextProvider;

  private AccessSystemLogMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessSystemLogMapper get() {
    // The Context comes from the provider at call time, not at construction.
    return newInstance(contextProvider.get());
  }

  public static AccessSystemLogMapper_Factory create(Provider<Context> contextProvider) {
    return new AccessSystemLogMapper_Factory(contextProvider);
  }

  public static AccessSystemLogMapper newInstance(Context context) {
    return new AccessSystemLogMapper(context);
  }
}
