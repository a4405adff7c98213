/*
 * Produces an IAccessService by passing a provided Context to
 * SelectDevicesModule.provideAccessService. get asks the context provider each time and goes
 * through the static provideAccessService, which refuses a null result.
 */
package com.privovio.identification.ui.register.device;

import android.content.Context;

import com.privovio.baseservice.access.IAccessService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectDevicesModule_ProvideAccessServiceFactory implements Factory<IAccessService> {
  private final SelectDevicesModule module;

  private final Provider<Context> contextProvider;

  public SelectDevicesModule_ProvideAccessServiceFactory(SelectDevicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAccessService get() {
    // Nothing is cached, so each call reaches the module method again and may yield a new service.
    return provideAccessService(module, contextProvider.get());
  }

  public static SelectDevicesModule_ProvideAccessServiceFactory create(SelectDevicesModule module,
      Provider<Context> contextProvider) {
    return new SelectDevicesModule_ProvideAccessServiceFactory(module, contextProvider);
  }

  public static IAccessService provideAccessService(SelectDevicesModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessService(context));
  }
}
