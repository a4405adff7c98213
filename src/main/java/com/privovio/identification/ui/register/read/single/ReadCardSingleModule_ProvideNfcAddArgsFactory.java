/*
 * Supplies the NfcAddArgs for the read-card screen: get takes the fragment from its provider and
 * hands it to the module's provideNfcAddArgs, returning whatever that method yields. The value is
 * @Nullable and not checked, so the args field in both the fragment and the presenter can end up
 * null.
 */
package com.privovio.identification.ui.register.read.single;

import com.privovio.data.args.NfcAddArgs;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReadCardSingleModule_ProvideNfcAddArgsFactory implements Factory<NfcAddArgs> {
  private final ReadCardSingleModule module;

  private final Provider<ReadCardSingleFragment> fragmentProvider;

  public ReadCardSingleModule_ProvideNfcAddArgsFactory(ReadCardSingleModule module,
      Provider<ReadCardSingleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public NfcAddArgs get() {
    return provideNfcAddArgs(module, fragmentProvider.get());
  }

  public static ReadCardSingleModule_ProvideNfcAddArgsFactory create(ReadCardSingleModule module,
      Provider<ReadCardSingleFragment> fragmentProvider) {
    return new ReadCardSingleModule_ProvideNfcAddArgsFactory(module, fragmentProvider);
  }

  @Nullable
  public static NfcAddArgs provideNfcAddArgs(ReadCardSingleModule instance,
      ReadCardSingleFragment fragment) {
    // Passed through with no null check, unlike the session id and view bindings.
    return instance.provideNfcAddArgs(fragment);
  }
}
