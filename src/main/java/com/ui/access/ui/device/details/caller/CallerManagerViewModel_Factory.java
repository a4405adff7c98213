/*
 * Creates the caller manager view model from a state supplied by the caller, pulling an
 * AccessRepository and an Android Context from their providers each time get runs. The arguments
 * reach newInstance in the order state, repository, context, which matches the constructor.
 */
package com.ui.access.ui.device.details.caller;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import javax.inject.Provider;

public final class CallerManagerViewModel_Factory {
  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<Context> contextProvider;

  public CallerManagerViewModel_Factory(Provider<AccessRepository> accessRepositoryProvider,
      Provider<Context> contextProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public CallerManagerViewModel get(CallerManagerState state) {
    // Both providers are read on every call, so two get calls may receive different instances
    // unless the providers are scoped.
    return newInstance(state, accessRepositoryProvider.get(), contextProvider.get());
  }

  public static CallerManagerViewModel_Factory create(
      Provider<AccessRepository> accessRepositoryProvider, Provider<Context> contextProvider) {
    return new CallerManagerViewModel_Factory(accessRepositoryProvider, contextProvider);
  }

  public static CallerManagerViewModel newInstance(CallerManagerState state,
      AccessRepository accessRepository, Context context) {
    return new CallerManagerViewModel(state, accessRepository, context);
  }
}
