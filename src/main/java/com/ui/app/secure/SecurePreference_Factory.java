/*
 * Supplies SecurePreference objects to the Dagger graph: get pulls a Context from the held
 * provider and passes it to newInstance, which calls the one-argument constructor.
 */
package com.ui.app.secure;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurePreference_Factory implements Factory<SecurePreference> {
  private final Provider<Context> contextProvider;

  private SecurePreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurePreference get() {
    // Each call builds a new SecurePreference from whatever Context the provider returns at that
    // moment; nothing here caches the result.
    return newInstance(contextProvider.get());
  }

  public static SecurePreference_Factory create(Provider<Context> contextProvider) {
    return new SecurePreference_Factory(contextProvider);
  }

  public static SecurePreference newInstance(Context context) {
    return new SecurePreference(context);
  }
}
