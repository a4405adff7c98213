/*
 * Produces an ILocationService by passing a provided Context to
 * SelectDevicesModule.provideLocationService. get asks the context provider on every call and goes
 * through the static method, which rejects a null result.
 */
package com.privovio.identification.ui.register.device;

import android.content.Context;

import com.privovio.baseservice.location.ILocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectDevicesModule_ProvideLocationServiceFactory implements Factory<ILocationService> {
  private final SelectDevicesModule module;

  private final Provider<Context> contextProvider;

  public SelectDevicesModule_ProvideLocationServiceFactory(SelectDevicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationService get() {
    // Nothing is cached here, so repeated calls reach the module method again.
    return provideLocationService(module, contextProvider.get());
  }

  public static SelectDevicesModule_ProvideLocationServiceFactory create(
      SelectDevicesModule module, Provider<Context> contextProvider) {
    return new SelectDevicesModule_ProvideLocationServiceFactory(module, contextProvider);
  }

  public static ILocationService provideLocationService(SelectDevicesModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(context));
  }
}
