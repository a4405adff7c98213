/*
 * Sets the retrofitManager field of an AccessRepository for Dagger. injectMembers takes a value
 * from the Provider on each call and passes it to the static injectRetrofitManager, which writes
 * the field directly.
 */
package com.ui.access.api;

import com.privovio.basebusiness.data.RetrofitManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessRepository_MembersInjector implements MembersInjector<AccessRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public AccessRepository_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public void injectMembers(AccessRepository instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(AccessRepository instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
