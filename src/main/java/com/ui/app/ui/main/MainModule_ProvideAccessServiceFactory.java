/*
 * Supplies IAccessService by calling MainModule.provideAccessService with a Context drawn from the
 * stored provider. get asks for the Context on each call and goes through the static
 * provideAccessService, which passes the module's result through Dagger's not-null check, so a
 * null return raises NullPointerException instead of reaching the caller. Instances come only from
 * create, since the constructor is private.
 */
package com.ui.app.ui.main;

import android.content.Context;

import com.privovio.baseservice.access.IAccessService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainModule_ProvideAccessServiceFactory implements Factory<IAccessService> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private MainModule_ProvideAccessServiceFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAccessService get() {
    return provideAccessService(module, contextProvider.get());
  }

  public static MainModule_ProvideAccessServiceFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvideAccessServiceFactory(module, contextProvider);
  }

  public static IAccessService provideAccessService(MainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccessService(context));
  }
}
