/*
 * Supplies an ISystemLogService by calling provideSystemlogService on a VisitorDetailsModule, with
 * a Context taken from a provider. The constructor is private, so instances come only from create.
 * Each get fetches a Context and goes through the static provideSystemlogService, which rejects a
 * null result.
 */
package com.privovio.user.ui.visitor.details;

import android.content.Context;

import com.privovio.baseservice.systemlog.ISystemLogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VisitorDetailsModule_ProvideSystemlogServiceFactory implements Factory<ISystemLogService> {
  private final VisitorDetailsModule module;

  private final Provider<Context> contextProvider;

  private VisitorDetailsModule_ProvideSystemlogServiceFactory(VisitorDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISystemLogService get() {
    // Nothing is cached: every get asks the module again with a freshly fetched Context.
    return provideSystemlogService(module, contextProvider.get());
  }

  public static VisitorDetailsModule_ProvideSystemlogServiceFactory create(
      VisitorDetailsModule module, Provider<Context> contextProvider) {
    return new VisitorDetailsModule_ProvideSystemlogServiceFactory(module, contextProvider);
  }

  public static ISystemLogService provideSystemlogService(VisitorDetailsModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemlogService(context));
  }
}
