/*
 * Produces a CredentialRepository by passing a Gson from its provider to the constructor; get
 * resolves Gson again on each call, and newInstance accepts one already built.
 */
package com.privovio.basebusiness.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CredentialRepository_Factory implements Factory<CredentialRepository> {
  private final Provider<Gson> gsonProvider;

  /**
   * Reachable only through create.
   */
  private CredentialRepository_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CredentialRepository get() {
    return newInstance(gsonProvider.get());
  }

  public static CredentialRepository_Factory create(Provider<Gson> gsonProvider) {
    return new CredentialRepository_Factory(gsonProvider);
  }

  public static CredentialRepository newInstance(Gson gson) {
    return new CredentialRepository(gson);
  }
}
