/*
 * Supplies an IDoorGroupService for Dagger. get() reads a Context from its provider and passes it,
 * with the stored module, to the static provide method, which calls the module and rejects a null
 * result. The Context is fetched on each get() call, not captured at construction.
 */
package com.privovio.user.ui.visitor.add.general;

import android.content.Context;

import com.privovio.baseservice.doorgroup.IDoorGroupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitorAddFragmentModule_ProvideIDoorGroupServiceFactory implements Factory<IDoorGroupService> {
  private final VisitorAddFragmentModule module;

  private final Provider<Context> contextProvider;

  public VisitorAddFragmentModule_ProvideIDoorGroupServiceFactory(VisitorAddFragmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDoorGroupService get() {
    return provideIDoorGroupService(module, contextProvider.get());
  }

  /**
   * Entry point that Dagger wiring uses to build the factory; it only stores the two arguments and
   * does not touch them.
   */
  public static VisitorAddFragmentModule_ProvideIDoorGroupServiceFactory create(
      VisitorAddFragmentModule module, Provider<Context> contextProvider) {
    return new VisitorAddFragmentModule_ProvideIDoorGroupServiceFactory(module, contextProvider);
  }

  public static IDoorGroupService provideIDoorGroupService(VisitorAddFragmentModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideIDoorGroupService(context));
  }
}
