/*
 * Supplies the ReadCardSingleView that ReadCardSinglePresenter is built with, by handing the
 * fragment from its provider to the module's view method. The presenter factory passes this value
 * to the presenter constructor, so this binding is resolved before any of the presenter's other
 * fields are set.
 */
package com.privovio.identification.ui.register.read.single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory implements Factory<ReadCardSingleView> {
  private final ReadCardSingleModule module;

  private final Provider<ReadCardSingleFragment> fragmentProvider;

  public ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory(
      ReadCardSingleModule module, Provider<ReadCardSingleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReadCardSingleView get() {
    return provideNfcTypeInView$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory create(
      ReadCardSingleModule module, Provider<ReadCardSingleFragment> fragmentProvider) {
    return new ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  public static ReadCardSingleView provideNfcTypeInView$identification_mobileRelease(
      ReadCardSingleModule instance, ReadCardSingleFragment fragment) {
    // A null view from the module makes checkNotNullFromProvides throw a NullPointerException, so
    // a presenter built through this path never receives a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcTypeInView$identification_mobileRelease(fragment));
  }
}
