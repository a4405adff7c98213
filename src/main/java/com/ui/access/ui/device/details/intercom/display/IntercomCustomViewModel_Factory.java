/*
 * Creates IntercomCustomViewModel instances from an IntercomCustomDisplayViewState given by the
 * caller and two values taken from Dagger providers. Because the constructor is private, create is
 * the way to obtain a factory. get reads the context and repository providers and passes them,
 * with the state, to newInstance.
 */
package com.ui.access.ui.device.details.intercom.display;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

public final class IntercomCustomViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private IntercomCustomViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public IntercomCustomViewModel get(IntercomCustomDisplayViewState initialState) {
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get());
  }

  public static IntercomCustomViewModel_Factory create(
      Provider<Context> contextProvider, Provider<AccessRepository> accessRepositoryProvider) {
    return new IntercomCustomViewModel_Factory(contextProvider, accessRepositoryProvider);
  }

  /**
   * Needs no providers: the caller passes all three constructor arguments directly.
   */
  public static IntercomCustomViewModel newInstance(IntercomCustomDisplayViewState initialState,
      Context context, AccessRepository accessRepository) {
    return new IntercomCustomViewModel(initialState, context, accessRepository);
  }
}
