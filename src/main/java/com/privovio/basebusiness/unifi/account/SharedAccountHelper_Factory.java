/*
 * Creates SharedAccountHelper objects by constructor injection. Each get() call pulls a Context, a
 * UniFiCore, a UCoreStorage and a SecuredDataStreamManager from the stored providers. It passes
 * them straight to the helper's constructor, and no fields are set afterwards.
 */
package com.privovio.basebusiness.unifi.account;

import android.content.Context;

import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.unifi.UCoreStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SharedAccountHelper_Factory implements Factory<SharedAccountHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<UCoreStorage> uCoreStorageProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  /**
   * The four providers are kept unresolved, so no dependency is requested until get() runs.
   */
  private SharedAccountHelper_Factory(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<UCoreStorage> uCoreStorageProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    this.contextProvider = contextProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.uCoreStorageProvider = uCoreStorageProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
  }

  @Override
  public SharedAccountHelper get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // uniFiCore, uCoreStorage, securedDataStreamManager. A new helper is built on every call.
    return newInstance(contextProvider.get(), uniFiCoreProvider.get(), uCoreStorageProvider.get(), securedDataStreamManagerProvider.get());
  }

  public static SharedAccountHelper_Factory create(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<UCoreStorage> uCoreStorageProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    return new SharedAccountHelper_Factory(contextProvider, uniFiCoreProvider, uCoreStorageProvider, securedDataStreamManagerProvider);
  }

  /**
   * Argument order must match the SharedAccountHelper constructor. The parameter types all differ,
   * so swapping two of them fails to compile.
   */
  public static SharedAccountHelper newInstance(Context context, UniFiCore uniFiCore,
      UCoreStorage uCoreStorage, SecuredDataStreamManager securedDataStreamManager) {
    return new SharedAccountHelper(context, uniFiCore, uCoreStorage, securedDataStreamManager);
  }
}
