/*
 * Supplies an ISystemLogService by having UelDetailsModule build one from a Context pulled from
 * its provider. The static provideSystemLogService does the real work so it can be called without
 * a factory instance, and checkNotNullFromProvides makes a null result from the module fail
 * immediately.
 */
package com.ui.access.ui.device.details.uel;

import android.content.Context;

import com.privovio.baseservice.systemlog.ISystemLogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UelDetailsModule_ProvideSystemLogServiceFactory implements Factory<ISystemLogService> {
  private final UelDetailsModule module;

  private final Provider<Context> contextProvider;

  public UelDetailsModule_ProvideSystemLogServiceFactory(UelDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISystemLogService get() {
    // Nothing is cached, so each get draws a Context and calls the module again; any reuse comes
    // from the module or the component scope.
    return provideSystemLogService(module, contextProvider.get());
  }

  public static UelDetailsModule_ProvideSystemLogServiceFactory create(UelDetailsModule module,
      Provider<Context> contextProvider) {
    return new UelDetailsModule_ProvideSystemLogServiceFactory(module, contextProvider);
  }

  public static ISystemLogService provideSystemLogService(UelDetailsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemLogService(context));
  }
}
