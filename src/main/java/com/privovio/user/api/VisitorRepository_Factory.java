/*
 * Creates VisitorRepository instances for Dagger from a single Gson provider, with no field
 * injection afterwards; each get() call constructs a new instance with the value the provider
 * returns.
 */
package com.privovio.user.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VisitorRepository_Factory implements Factory<VisitorRepository> {
  private final Provider<Gson> gsonProvider;

  private VisitorRepository_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VisitorRepository get() {
    return newInstance(gsonProvider.get());
  }

  public static VisitorRepository_Factory create(Provider<Gson> gsonProvider) {
    return new VisitorRepository_Factory(gsonProvider);
  }

  /**
   * Usable without Dagger whenever a Gson is already at hand.
   */
  public static VisitorRepository newInstance(Gson gson) {
    return new VisitorRepository(gson);
  }
}
