/*
 * Dagger factory that supplies the ReadCardBatchView by handing the fragment from its provider to
 * ReadCardBatchModule. Each get() repeats the lookup, and a null from the module is rejected.
 */
package com.privovio.identification.ui.register.read.batch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadCardBatchModule_ProvideNfcTypeInView$identification_mobileReleaseFactory implements Factory<ReadCardBatchView> {
  private final ReadCardBatchModule module;

  /**
   * Queried afresh on every get(), so the view always comes from the fragment the provider
   * currently returns.
   */
  private final Provider<ReadCardBatchFragment> fragmentProvider;

  public ReadCardBatchModule_ProvideNfcTypeInView$identification_mobileReleaseFactory(
      ReadCardBatchModule module, Provider<ReadCardBatchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReadCardBatchView get() {
    return provideNfcTypeInView$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static ReadCardBatchModule_ProvideNfcTypeInView$identification_mobileReleaseFactory create(
      ReadCardBatchModule module, Provider<ReadCardBatchFragment> fragmentProvider) {
    return new ReadCardBatchModule_ProvideNfcTypeInView$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  public static ReadCardBatchView provideNfcTypeInView$identification_mobileRelease(
      ReadCardBatchModule instance, ReadCardBatchFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so every value this
    // factory returns is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcTypeInView$identification_mobileRelease(fragment));
  }
}
