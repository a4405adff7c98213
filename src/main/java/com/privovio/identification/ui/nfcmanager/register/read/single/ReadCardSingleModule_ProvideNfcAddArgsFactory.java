/*
 * Supplies NfcAddArgs, possibly null, by asking ReadCardSingleModule to derive them from the
 * fragment. get fetches the fragment from its provider on each call and delegates through the
 * static provideNfcAddArgs.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single;

import com.privovio.data.args.NfcAddArgs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReadCardSingleModule_ProvideNfcAddArgsFactory implements Factory<NfcAddArgs> {
  private final ReadCardSingleModule module;

  private final Provider<ReadCardSingleFragment> fragmentProvider;

  private ReadCardSingleModule_ProvideNfcAddArgsFactory(ReadCardSingleModule module,
      Provider<ReadCardSingleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public NfcAddArgs get() {
    // The result is not cached, and null passes through unchanged.
    return provideNfcAddArgs(module, fragmentProvider.get());
  }

  public static ReadCardSingleModule_ProvideNfcAddArgsFactory create(ReadCardSingleModule module,
      Provider<ReadCardSingleFragment> fragmentProvider) {
    return new ReadCardSingleModule_ProvideNfcAddArgsFactory(module, fragmentProvider);
  }

  /**
   * This static form serves callers that already hold the module and the fragment.
   */
  @Nullable
  public static NfcAddArgs provideNfcAddArgs(ReadCardSingleModule instance,
      ReadCardSingleFragment fragment) {
    return instance.provideNfcAddArgs(fragment);
  }
}
