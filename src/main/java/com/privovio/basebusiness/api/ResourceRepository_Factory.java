/*
 * Builds a ResourceRepository with a Gson handed to its constructor; get asks the provider each
 * time it runs, while newInstance skips the provider and uses the Gson passed in.
 */
package com.privovio.basebusiness.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceRepository_Factory implements Factory<ResourceRepository> {
  private final Provider<Gson> gsonProvider;

  private ResourceRepository_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ResourceRepository get() {
    return newInstance(gsonProvider.get());
  }

  public static ResourceRepository_Factory create(Provider<Gson> gsonProvider) {
    return new ResourceRepository_Factory(gsonProvider);
  }

  public static ResourceRepository newInstance(Gson gson) {
    return new ResourceRepository(gson);
  }
}
