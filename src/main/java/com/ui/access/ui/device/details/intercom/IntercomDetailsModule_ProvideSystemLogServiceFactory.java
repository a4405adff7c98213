/*
 * Supplies an ISystemLogService to Dagger by delegating to
 * IntercomDetailsModule.provideSystemLogService. The factory holds the module and a Context
 * provider. Each get() resolves a Context and forwards both to the static helper. The helper turns
 * a null module result into an immediate failure. create builds the factory from the same two
 * inputs.
 */
package com.ui.access.ui.device.details.intercom;

import android.content.Context;

import com.privovio.baseservice.systemlog.ISystemLogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntercomDetailsModule_ProvideSystemLogServiceFactory implements Factory<ISystemLogService> {
  private final IntercomDetailsModule module;

  private final Provider<Context> contextProvider;

  public IntercomDetailsModule_ProvideSystemLogServiceFactory(IntercomDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISystemLogService get() {
    // A new Context is fetched from the provider on each call; this factory keeps no cached
    // service.
    return provideSystemLogService(module, contextProvider.get());
  }

  public static IntercomDetailsModule_ProvideSystemLogServiceFactory create(
      IntercomDetailsModule module, Provider<Context> contextProvider) {
    return new IntercomDetailsModule_ProvideSystemLogServiceFactory(module, contextProvider);
  }

  public static ISystemLogService provideSystemLogService(IntercomDetailsModule instance,
      Context context) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so no null service is ever handed to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemLogService(context));
  }
}
