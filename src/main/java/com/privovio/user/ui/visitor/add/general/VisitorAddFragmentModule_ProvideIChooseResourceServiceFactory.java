/*
 * Supplies an IChooseResourceService by calling
 * VisitorAddFragmentModule.provideIChooseResourceService with a Context taken from its provider.
 * get resolves the Context on each call and routes through the static
 * provideIChooseResourceService, which callers can also use directly with their own module and
 * context.
 */
package com.privovio.user.ui.visitor.add.general;

import android.content.Context;

import com.privovio.baseservice.chooseresource.IChooseResourceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorAddFragmentModule_ProvideIChooseResourceServiceFactory implements Factory<IChooseResourceService> {
  private final VisitorAddFragmentModule module;

  private final Provider<Context> contextProvider;

  private VisitorAddFragmentModule_ProvideIChooseResourceServiceFactory(
      VisitorAddFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IChooseResourceService get() {
    return provideIChooseResourceService(module, contextProvider.get());
  }

  public static VisitorAddFragmentModule_ProvideIChooseResourceServiceFactory create(
      VisitorAddFragmentModule module, Provider<Context> contextProvider) {
    return new VisitorAddFragmentModule_ProvideIChooseResourceServiceFactory(module, contextProvider);
  }

  public static IChooseResourceService provideIChooseResourceService(
      VisitorAddFragmentModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIChooseResourceService(context));
  }
}
