/*
 * Supplies the ReadCardSingleView by asking ReadCardSingleModule to derive it from the fragment.
 * get resolves the fragment on every call and passes through the static method, which enforces a
 * non-null result.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory implements Factory<ReadCardSingleView> {
  private final ReadCardSingleModule module;

  private final Provider<ReadCardSingleFragment> fragmentProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory(
      ReadCardSingleModule module, Provider<ReadCardSingleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReadCardSingleView get() {
    // Nothing is cached, so each get asks the module again for the view.
    return provideNfcTypeInView$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory create(
      ReadCardSingleModule module, Provider<ReadCardSingleFragment> fragmentProvider) {
    return new ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  public static ReadCardSingleView provideNfcTypeInView$identification_mobileRelease(
      ReadCardSingleModule instance, ReadCardSingleFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers such as the presenter factory always receive a view.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcTypeInView$identification_mobileRelease(fragment));
  }
}
