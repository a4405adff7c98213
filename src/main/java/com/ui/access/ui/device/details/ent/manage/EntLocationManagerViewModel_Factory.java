package com.ui.access.ui.device.details.ent.manage;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

/**
 * Builds EntLocationManagerViewModel from a caller-supplied initial state. The context and repository
 * are pulled from their providers on every get().
 */
public final class EntLocationManagerViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private EntLocationManagerViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public EntLocationManagerViewModel get(EntLocationManagerState initialState) {
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get());
  }

  public static EntLocationManagerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new EntLocationManagerViewModel_Factory(contextProvider, accessRepositoryProvider);
  }

  public static EntLocationManagerViewModel newInstance(EntLocationManagerState initialState,
      Context context, AccessRepository accessRepository) {
    // Constructor argument order is state, repository, context.
    return new EntLocationManagerViewModel(initialState, accessRepository, context);
  }
}
