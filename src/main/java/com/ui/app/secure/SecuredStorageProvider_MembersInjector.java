/*
 * Writes a Context and a SecurePreference into the context and securePreference fields of an
 * existing SecuredStorageProvider. injectMembers fetches both values from its providers and
 * delegates to the static setters, which SecuredStorageProvider_Factory also calls directly when
 * it builds new instances.
 */
package com.ui.app.secure;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecuredStorageProvider_MembersInjector implements MembersInjector<SecuredStorageProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurePreference> securePreferenceProvider;

  public SecuredStorageProvider_MembersInjector(Provider<Context> contextProvider, Provider<SecurePreference> securePreferenceProvider) {
    this.contextProvider = contextProvider;
    this.securePreferenceProvider = securePreferenceProvider;
  }

  @Override
  public void injectMembers(SecuredStorageProvider instance) {
    // Context is written before securePreference, the same order the factory uses.
    injectContext(instance, contextProvider.get());
    injectSecurePreference(instance, securePreferenceProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; any value passed,
   * including null, overwrites what the field held before.
   */
  public static void injectContext(SecuredStorageProvider instance, Context context) {
    instance.context = context;
  }

  public static void injectSecurePreference(SecuredStorageProvider instance,
      SecurePreference securePreference) {
    instance.securePreference = securePreference;
  }
}
