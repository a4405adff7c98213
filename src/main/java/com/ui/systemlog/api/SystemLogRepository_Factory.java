/*
 * Builds SystemLogRepository objects for dependency injection. create wraps a Gson provider and a
 * SystemLogPreference provider. Each get() resolves both and passes them, in that order, to
 * newInstance, which calls the repository constructor.
 */
package com.ui.systemlog.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.preference.SystemLogPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemLogRepository_Factory implements Factory<SystemLogRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SystemLogPreference> systemLogPreferenceProvider;

  /**
   * Private, so instances come only from create.
   */
  private SystemLogRepository_Factory(Provider<Gson> gsonProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider) {
    this.gsonProvider = gsonProvider;
    this.systemLogPreferenceProvider = systemLogPreferenceProvider;
  }

  @Override
  public SystemLogRepository get() {
    return newInstance(gsonProvider.get(), systemLogPreferenceProvider.get());
  }

  public static SystemLogRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider) {
    return new SystemLogRepository_Factory(gsonProvider, systemLogPreferenceProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold both dependencies.
   */
  public static SystemLogRepository newInstance(Gson gson,
      SystemLogPreference systemLogPreference) {
    return new SystemLogRepository(gson, systemLogPreference);
  }
}
