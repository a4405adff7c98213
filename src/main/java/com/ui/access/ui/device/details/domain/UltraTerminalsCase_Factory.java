/*
 * Builds UltraTerminalsCase from one Context provider. create stores the provider, and get passes
 * its value through newInstance to the constructor.
 */
package com.ui.access.ui.device.details.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UltraTerminalsCase_Factory implements Factory<UltraTerminalsCase> {
  private final Provider<Context> contextProvider;

  private UltraTerminalsCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UltraTerminalsCase get() {
    // Each get builds a new instance rather than reusing an earlier one.
    return newInstance(contextProvider.get());
  }

  public static UltraTerminalsCase_Factory create(Provider<Context> contextProvider) {
    return new UltraTerminalsCase_Factory(contextProvider);
  }

  public static UltraTerminalsCase newInstance(Context context) {
    return new UltraTerminalsCase(context);
  }
}
