/*
 * Supplies the session id string for the read-card screen, derived by the module from the fragment
 * returned by the provider on each get call. The presenter factory takes this value and writes it
 * into the presenter's sessionId field.
 */
package com.privovio.identification.ui.register.read.single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadCardSingleModule_ProvideSessionIdFactory implements Factory<String> {
  private final ReadCardSingleModule module;

  private final Provider<ReadCardSingleFragment> fragmentProvider;

  public ReadCardSingleModule_ProvideSessionIdFactory(ReadCardSingleModule module,
      Provider<ReadCardSingleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideSessionId(module, fragmentProvider.get());
  }

  public static ReadCardSingleModule_ProvideSessionIdFactory create(ReadCardSingleModule module,
      Provider<ReadCardSingleFragment> fragmentProvider) {
    return new ReadCardSingleModule_ProvideSessionIdFactory(module, fragmentProvider);
  }

  public static String provideSessionId(ReadCardSingleModule instance,
      ReadCardSingleFragment fragment) {
    // checkNotNullFromProvides rejects only a null id, throwing a NullPointerException; it does
    // not inspect the string's content.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionId(fragment));
  }
}
