/*
 * Supplies AppPreference objects by reading a Context and a Gson from their providers and passing
 * both to the AppPreference constructor. create stores the providers, and get resolves them on
 * each call.
 */
package com.privovio.basebusiness.preference;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppPreference_Factory implements Factory<AppPreference> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private AppPreference_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppPreference get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static AppPreference_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AppPreference_Factory(contextProvider, gsonProvider);
  }

  public static AppPreference newInstance(Context context, Gson gson) {
    // The constructor is called directly, so every call makes a new AppPreference; any sharing
    // depends on how this factory is bound.
    return new AppPreference(context, gson);
  }
}
