/*
 * Creates a ServerHolder from a Context supplied by a Dagger provider; get reads the provider on
 * every call, while newInstance takes a Context directly.
 */
package com.privovio.basebusiness;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServerHolder_Factory implements Factory<ServerHolder> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private ServerHolder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerHolder get() {
    return newInstance(contextProvider.get());
  }

  public static ServerHolder_Factory create(Provider<Context> contextProvider) {
    return new ServerHolder_Factory(contextProvider);
  }

  public static ServerHolder newInstance(Context context) {
    return new ServerHolder(context);
  }
}
