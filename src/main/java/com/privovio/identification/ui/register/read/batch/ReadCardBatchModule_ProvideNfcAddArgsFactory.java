/*
 * Dagger factory that asks ReadCardBatchModule for NfcAddArgs taken from the fragment its provider
 * returns, once per get().
 */
package com.privovio.identification.ui.register.read.batch;

import com.privovio.data.args.NfcAddArgs;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReadCardBatchModule_ProvideNfcAddArgsFactory implements Factory<NfcAddArgs> {
  private final ReadCardBatchModule module;

  private final Provider<ReadCardBatchFragment> fragmentProvider;

  public ReadCardBatchModule_ProvideNfcAddArgsFactory(ReadCardBatchModule module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Nullable
  @Override
  public NfcAddArgs get() {
    // The fragment is fetched from its provider on each call before the module is asked.
    return provideNfcAddArgs(module, fragmentProvider.get());
  }

  public static ReadCardBatchModule_ProvideNfcAddArgsFactory create(ReadCardBatchModule module,
      Provider<ReadCardBatchFragment> fragmentProvider) {
    return new ReadCardBatchModule_ProvideNfcAddArgsFactory(module, fragmentProvider);
  }

  /**
   * The result is nullable and unchecked, so a missing value comes back as null and consumers must
   * allow for it.
   */
  @Nullable
  public static NfcAddArgs provideNfcAddArgs(ReadCardBatchModule instance,
      ReadCardBatchFragment fragment) {
    return instance.provideNfcAddArgs(fragment);
  }
}
