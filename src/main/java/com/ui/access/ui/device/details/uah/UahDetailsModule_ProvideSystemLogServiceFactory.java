/*
 * Supplies an ISystemLogService by asking UahDetailsModule to build one from a Context taken from
 * its provider. The static provideSystemLogService holds the actual call so it can run without a
 * factory instance. checkNotNullFromProvides throws at once if the module returns null, so null is
 * never injected.
 */
package com.ui.access.ui.device.details.uah;

import android.content.Context;

import com.privovio.baseservice.systemlog.ISystemLogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UahDetailsModule_ProvideSystemLogServiceFactory implements Factory<ISystemLogService> {
  private final UahDetailsModule module;

  private final Provider<Context> contextProvider;

  public UahDetailsModule_ProvideSystemLogServiceFactory(UahDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISystemLogService get() {
    // A new Context is requested on every get and nothing is cached here, so how often a service
    // is built depends on the module and the component scope.
    return provideSystemLogService(module, contextProvider.get());
  }

  public static UahDetailsModule_ProvideSystemLogServiceFactory create(UahDetailsModule module,
      Provider<Context> contextProvider) {
    return new UahDetailsModule_ProvideSystemLogServiceFactory(module, contextProvider);
  }

  public static ISystemLogService provideSystemLogService(UahDetailsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemLogService(context));
  }
}
