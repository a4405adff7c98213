/*
 * Creates a RetrofitManager with its no-argument constructor and then sets its Gson field through
 * RetrofitManager_MembersInjector.injectGson, so Gson arrives after construction rather than as a
 * constructor argument.
 */
package com.privovio.basebusiness.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RetrofitManager_Factory implements Factory<RetrofitManager> {
  private final Provider<Gson> gsonProvider;

  private RetrofitManager_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitManager get() {
    // The gson field is still null while the RetrofitManager constructor runs.
    RetrofitManager instance = newInstance();
    RetrofitManager_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static RetrofitManager_Factory create(Provider<Gson> gsonProvider) {
    return new RetrofitManager_Factory(gsonProvider);
  }

  public static RetrofitManager newInstance() {
    return new RetrofitManager();
  }
}
