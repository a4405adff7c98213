/*
 * Produces UpdateSystemLogMapper instances from a Context obtained through a provider. create is
 * the only way to get a factory. get resolves the Context on each call and passes it to
 * newInstance, which builds the mapper.
 */
package com.ui.systemlog.ui.v2.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateSystemLogMapper_Factory implements Factory<UpdateSystemLogMapper> {
  private final Provider<Context> contextProvider;

  private UpdateSystemLogMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateSystemLogMapper get() {
    // A fresh mapper is created on each call rather than reused.
    return newInstance(contextProvider.get());
  }

  public static UpdateSystemLogMapper_Factory create(Provider<Context> contextProvider) {
    return new UpdateSystemLogMapper_Factory(contextProvider);
  }

  public static UpdateSystemLogMapper newInstance(Context context) {
    return new UpdateSystemLogMapper(context);
  }
}
