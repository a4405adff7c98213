package com.ui.access.ui.device.details.ent;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

/**
 * Builds EntDetailsViewModel from a caller-supplied initial state. The context and repository
 * are pulled from their providers on every get().
 */
public final class EntDetailsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private EntDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public EntDetailsViewModel get(EntDetailsViewState initialState) {
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get());
  }

  public static EntDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new EntDetailsViewModel_Factory(contextProvider, accessRepositoryProvider);
  }

  public static EntDetailsViewModel newInstance(EntDetailsViewState initialState,
      Context context, AccessRepository accessRepository) {
    // Constructor argument order is state, context, repository.
    return new EntDetailsViewModel(initialState, context, accessRepository);
  }
}
