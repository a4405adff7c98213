/*
 * Dagger factory that builds a ChooseResourceRepository around a Gson instance. create wraps the
 * Gson provider, and each get call asks that provider for a Gson before constructing a new
 * repository.
 */
package com.ui.chooseresource.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChooseResourceRepository_Factory implements Factory<ChooseResourceRepository> {
  private final Provider<Gson> gsonProvider;

  private ChooseResourceRepository_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChooseResourceRepository get() {
    // The provider is queried on every call, so whether repositories share one Gson depends on how
    // that provider is scoped.
    return newInstance(gsonProvider.get());
  }

  public static ChooseResourceRepository_Factory create(Provider<Gson> gsonProvider) {
    return new ChooseResourceRepository_Factory(gsonProvider);
  }

  public static ChooseResourceRepository newInstance(Gson gson) {
    return new ChooseResourceRepository(gson);
  }
}
