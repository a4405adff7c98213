/*
 * Supplies ExoPlayerCase instances as a Dagger Factory: create stores a Context provider, and each
 * get call pulls a Context from it and builds a fresh ExoPlayerCase through newInstance, so no
 * instance is cached between calls.
 */
package com.privovio.basebusiness.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExoPlayerCase_Factory implements Factory<ExoPlayerCase> {
  private final Provider<Context> contextProvider;

  private ExoPlayerCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayerCase get() {
    return newInstance(contextProvider.get());
  }

  public static ExoPlayerCase_Factory create(Provider<Context> contextProvider) {
    return new ExoPlayerCase_Factory(contextProvider);
  }

  public static ExoPlayerCase newInstance(Context context) {
    return new ExoPlayerCase(context);
  }
}
