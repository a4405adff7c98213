/*
 * Supplies PermanentPreference objects by reading a Context and a Gson from their providers and
 * passing both to the PermanentPreference constructor.
 */
package com.privovio.basebusiness.preference;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermanentPreference_Factory implements Factory<PermanentPreference> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private PermanentPreference_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PermanentPreference get() {
    // Both providers are read on every call and nothing is cached, so each get returns a new
    // PermanentPreference.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PermanentPreference_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PermanentPreference_Factory(contextProvider, gsonProvider);
  }

  /**
   * The same constructor call serves callers that already hold a Context and a Gson and need no
   * providers.
   */
  public static PermanentPreference newInstance(Context context, Gson gson) {
    return new PermanentPreference(context, gson);
  }
}
