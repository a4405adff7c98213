/*
 * Assigns a Gson from its provider to the gson field of an existing RetrofitManager; injectGson is
 * the same step RetrofitManager_Factory performs after construction.
 */
package com.privovio.basebusiness.data;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RetrofitManager_MembersInjector implements MembersInjector<RetrofitManager> {
  private final Provider<Gson> gsonProvider;

  public RetrofitManager_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(RetrofitManager instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(RetrofitManager instance, Gson gson) {
    instance.gson = gson;
  }
}
