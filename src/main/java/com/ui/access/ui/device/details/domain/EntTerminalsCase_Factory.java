/*
 * Builds EntTerminalsCase from a single Context provider. get reads the provider and hands the
 * value to newInstance.
 */
package com.ui.access.ui.device.details.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EntTerminalsCase_Factory implements Factory<EntTerminalsCase> {
  private final Provider<Context> contextProvider;

  private EntTerminalsCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EntTerminalsCase get() {
    // Each call constructs a new EntTerminalsCase with the provider's current Context.
    return newInstance(contextProvider.get());
  }

  public static EntTerminalsCase_Factory create(Provider<Context> contextProvider) {
    return new EntTerminalsCase_Factory(contextProvider);
  }

  public static EntTerminalsCase newInstance(Context context) {
    return new EntTerminalsCase(context);
  }
}
