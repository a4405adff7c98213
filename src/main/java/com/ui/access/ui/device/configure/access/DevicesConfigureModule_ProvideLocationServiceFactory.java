/*
 * Dagger factory for the ILocationService that DevicesConfigureModule provides. It keeps the
 * module and a Context provider. Each get() resolves the context and delegates to the module's
 * provideLocationService through the static helper.
 */
package com.ui.access.ui.device.configure.access;

import android.content.Context;

import com.privovio.baseservice.location.ILocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicesConfigureModule_ProvideLocationServiceFactory implements Factory<ILocationService> {
  private final DevicesConfigureModule module;

  private final Provider<Context> contextProvider;

  public DevicesConfigureModule_ProvideLocationServiceFactory(DevicesConfigureModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationService get() {
    // The context is fetched on every call, and the module is invoked each time, so this factory
    // itself does not cache the service.
    return provideLocationService(module, contextProvider.get());
  }

  public static DevicesConfigureModule_ProvideLocationServiceFactory create(
      DevicesConfigureModule module, Provider<Context> contextProvider) {
    return new DevicesConfigureModule_ProvideLocationServiceFactory(module, contextProvider);
  }

  public static ILocationService provideLocationService(DevicesConfigureModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(context));
  }
}
