/*
 * Dagger factory that supplies the session id string by passing the fragment from its provider to
 * ReadCardBatchModule on each get().
 */
package com.privovio.identification.ui.register.read.batch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadCardBatchModule_ProvideSessionIdFactory implements Factory<String> {
  private final ReadCardBatchModule module;

  private final Provider<ReadCardBatchFragment> fragmentProvider;

  public ReadCardBatchModule_ProvideSessionIdFactory(ReadCardBatchModule module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideSessionId(module, fragmentProvider.get());
  }

  public static ReadCardBatchModule_ProvideSessionIdFactory create(ReadCardBatchModule module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    return new ReadCardBatchModule_ProvideSessionIdFactory(module, fragmentProvider);
  }

  public static String provideSessionId(ReadCardBatchModule instance,
      ReadCardBatchFragment fragment) {
    // A null id from the module throws a NullPointerException here, so any String this factory
    // returns is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionId(fragment));
  }
}
