/*
 * Supplies DoorbellPreference objects built from an Android Context: create() wraps a Context
 * provider, and each get() resolves it and builds a new DoorbellPreference through newInstance().
 */
package com.ui.access.cmpts.preference;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DoorbellPreference_Factory implements Factory<DoorbellPreference> {
  private final Provider<Context> contextProvider;

  private DoorbellPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DoorbellPreference get() {
    return newInstance(contextProvider.get());
  }

  public static DoorbellPreference_Factory create(Provider<Context> contextProvider) {
    return new DoorbellPreference_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context skip the provider.
   */
  public static DoorbellPreference newInstance(Context context) {
    return new DoorbellPreference(context);
  }
}
