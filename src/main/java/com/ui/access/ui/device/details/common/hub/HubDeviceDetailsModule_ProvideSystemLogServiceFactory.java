/*
 * Supplies an ISystemLogService to Dagger by delegating to
 * HubDeviceDetailsModule.provideSystemLogService. The factory keeps the module instance and a
 * Context provider. Each get() resolves a Context and passes both to the static
 * provideSystemLogService. That helper rejects a null result, so injection sites never receive
 * null. create is the static way to build the factory from the same two inputs.
 */
package com.ui.access.ui.device.details.common.hub;

import android.content.Context;

import com.privovio.baseservice.systemlog.ISystemLogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HubDeviceDetailsModule_ProvideSystemLogServiceFactory implements Factory<ISystemLogService> {
  private final HubDeviceDetailsModule module;

  private final Provider<Context> contextProvider;

  public HubDeviceDetailsModule_ProvideSystemLogServiceFactory(HubDeviceDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISystemLogService get() {
    // A fresh Context lookup happens on every get(); any reuse of the service depends on the
    // module and the scope around this factory, not on this class.
    return provideSystemLogService(module, contextProvider.get());
  }

  public static HubDeviceDetailsModule_ProvideSystemLogServiceFactory create(
      HubDeviceDetailsModule module, Provider<Context> contextProvider) {
    return new HubDeviceDetailsModule_ProvideSystemLogServiceFactory(module, contextProvider);
  }

  public static ISystemLogService provideSystemLogService(HubDeviceDetailsModule instance,
      Context context) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException here if the module method
    // returns null, so the failure surfaces at the provides call rather than later at the injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemLogService(context));
  }
}
