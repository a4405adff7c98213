/*
 * Produces a new NetworkStreamProviderImpl on each get(), passing it a Context taken from the
 * stored provider.
 */
package com.privovio.basebusiness.unifi.connect;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkStreamProviderImpl_Factory implements Factory<NetworkStreamProviderImpl> {
  private final Provider<Context> contextProvider;

  private NetworkStreamProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStreamProviderImpl get() {
    // The Context is fetched from the provider at call time, not stored by the factory.
    return newInstance(contextProvider.get());
  }

  public static NetworkStreamProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new NetworkStreamProviderImpl_Factory(contextProvider);
  }

  public static NetworkStreamProviderImpl newInstance(Context context) {
    return new NetworkStreamProviderImpl(context);
  }
}
