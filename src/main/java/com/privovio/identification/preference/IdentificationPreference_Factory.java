/*
 * Builds IdentificationPreference objects for Dagger. create wraps a Context provider, and each
 * get asks that provider for a Context and passes it to newInstance, the only place here where the
 * constructor is called.
 */
package com.privovio.identification.preference;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IdentificationPreference_Factory implements Factory<IdentificationPreference> {
  private final Provider<Context> contextProvider;

  private IdentificationPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentificationPreference get() {
    return newInstance(contextProvider.get());
  }

  public static IdentificationPreference_Factory create(Provider<Context> contextProvider) {
    return new IdentificationPreference_Factory(contextProvider);
  }

  public static IdentificationPreference newInstance(Context context) {
    return new IdentificationPreference(context);
  }
}
