/*
 * Supplies UserSessionPreference objects by reading a Context and a Gson from their providers and
 * passing both to the UserSessionPreference constructor.
 */
package com.privovio.basebusiness.preference;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionPreference_Factory implements Factory<UserSessionPreference> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private UserSessionPreference_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserSessionPreference get() {
    // Nothing is cached between calls, so each get reads both providers and returns a new
    // UserSessionPreference.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static UserSessionPreference_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new UserSessionPreference_Factory(contextProvider, gsonProvider);
  }

  /**
   * This is the same constructor call get uses, open to callers that already hold a Context and a
   * Gson.
   */
  public static UserSessionPreference newInstance(Context context, Gson gson) {
    return new UserSessionPreference(context, gson);
  }
}
