/*
 * Builds AnotherDetailsViewModel instances from a caller-supplied AnotherDetailsViewState plus a
 * Context and an AccessRepository taken from providers. create stores the providers. get fetches
 * both at call time, and newInstance calls the constructor, so each get yields a new view model.
 */
package com.ui.access.ui.device.details.another;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

public final class AnotherDetailsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private AnotherDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public AnotherDetailsViewModel get(AnotherDetailsViewState initialState) {
    // Arguments follow the constructor's order: state, context, repository.
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get());
  }

  public static AnotherDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new AnotherDetailsViewModel_Factory(contextProvider, accessRepositoryProvider);
  }

  public static AnotherDetailsViewModel newInstance(AnotherDetailsViewState initialState,
      Context context, AccessRepository accessRepository) {
    return new AnotherDetailsViewModel(initialState, context, accessRepository);
  }
}
