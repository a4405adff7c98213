/*
 * Supplies SystemLogPreference objects by reading a Context and a Gson from their providers and
 * passing both to the SystemLogPreference constructor.
 */
package com.privovio.basebusiness.preference;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemLogPreference_Factory implements Factory<SystemLogPreference> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private SystemLogPreference_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SystemLogPreference get() {
    // Both providers are read anew on each call and nothing is kept, so every get builds a new
    // SystemLogPreference.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SystemLogPreference_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SystemLogPreference_Factory(contextProvider, gsonProvider);
  }

  /**
   * Callers that already hold a Context and a Gson can call this directly and skip the providers.
   */
  public static SystemLogPreference newInstance(Context context, Gson gson) {
    return new SystemLogPreference(context, gson);
  }
}
