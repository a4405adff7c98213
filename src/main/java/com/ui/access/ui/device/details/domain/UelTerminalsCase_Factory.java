/*
 * Builds UelTerminalsCase from a Context provider. get reads the provider and passes the value to
 * newInstance, which calls the constructor.
 */
package com.ui.access.ui.device.details.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UelTerminalsCase_Factory implements Factory<UelTerminalsCase> {
  private final Provider<Context> contextProvider;

  private UelTerminalsCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UelTerminalsCase get() {
    // Every call constructs a new UelTerminalsCase from the provider's current Context.
    return newInstance(contextProvider.get());
  }

  public static UelTerminalsCase_Factory create(Provider<Context> contextProvider) {
    return new UelTerminalsCase_Factory(contextProvider);
  }

  public static UelTerminalsCase newInstance(Context context) {
    return new UelTerminalsCase(context);
  }
}
