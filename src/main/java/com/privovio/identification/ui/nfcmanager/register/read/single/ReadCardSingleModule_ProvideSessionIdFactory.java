/*
 * Supplies the session id string by asking ReadCardSingleModule to derive it from the fragment.
 * Like the view factory, it rejects null with a NullPointerException.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReadCardSingleModule_ProvideSessionIdFactory implements Factory<String> {
  private final ReadCardSingleModule module;

  private final Provider<ReadCardSingleFragment> fragmentProvider;

  private ReadCardSingleModule_ProvideSessionIdFactory(ReadCardSingleModule module,
      Provider<ReadCardSingleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched from its provider on each call, so the id is derived again every
    // time.
    return provideSessionId(module, fragmentProvider.get());
  }

  public static ReadCardSingleModule_ProvideSessionIdFactory create(ReadCardSingleModule module,
      Provider<ReadCardSingleFragment> fragmentProvider) {
    return new ReadCardSingleModule_ProvideSessionIdFactory(module, fragmentProvider);
  }

  public static String provideSessionId(ReadCardSingleModule instance,
      ReadCardSingleFragment fragment) {
    // The check fails fast here on null, even though the presenter's injectSessionId would accept
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionId(fragment));
  }
}
