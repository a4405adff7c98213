/*
 * Builds SecuredStorageProvider objects for the Dagger graph by field injection rather than
 * constructor arguments. get creates the object through the no-argument newInstance, then passes a
 * Context and a SecurePreference to the static setters of SecuredStorageProvider_MembersInjector
 * before returning it.
 */
package com.ui.app.secure;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecuredStorageProvider_Factory implements Factory<SecuredStorageProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurePreference> securePreferenceProvider;

  private SecuredStorageProvider_Factory(Provider<Context> contextProvider,
      Provider<SecurePreference> securePreferenceProvider) {
    this.contextProvider = contextProvider;
    this.securePreferenceProvider = securePreferenceProvider;
  }

  @Override
  public SecuredStorageProvider get() {
    // The constructor receives nothing, so this factory does not set context or securePreference
    // until the two inject calls below, and constructor code cannot rely on them.
    SecuredStorageProvider instance = newInstance();
    SecuredStorageProvider_MembersInjector.injectContext(instance, contextProvider.get());
    // Both providers are asked again on every get, so each call can receive a new SecurePreference
    // unless the supplied provider returns a shared one.
    SecuredStorageProvider_MembersInjector.injectSecurePreference(instance, securePreferenceProvider.get());
    return instance;
  }

  public static SecuredStorageProvider_Factory create(Provider<Context> contextProvider,
      Provider<SecurePreference> securePreferenceProvider) {
    return new SecuredStorageProvider_Factory(contextProvider, securePreferenceProvider);
  }

  /**
   * Returns an object with no fields injected; a caller using it directly must set context and
   * securePreference itself.
   */
  public static SecuredStorageProvider newInstance() {
    return new SecuredStorageProvider();
  }
}
