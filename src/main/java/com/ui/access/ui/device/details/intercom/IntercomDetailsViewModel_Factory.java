/*
 * Builds IntercomDetailsViewModel objects from an initial state supplied by the caller plus three
 * values from Dagger providers. create wraps the providers in a factory through the private
 * constructor. get then reads each provider at call time and passes the state and the three values
 * to newInstance, which calls the view model constructor.
 */
package com.ui.access.ui.device.details.intercom;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.ServerHolder;

import dagger.internal.Provider;

public final class IntercomDetailsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private IntercomDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  /**
   * The providers are read on every get call. Whether two view models built from one factory share
   * these values depends on each provider.
   */
  public IntercomDetailsViewModel get(IntercomDetailsViewState initialState) {
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get(), serverHolderProvider.get());
  }

  public static IntercomDetailsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<AccessRepository> accessRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider) {
    return new IntercomDetailsViewModel_Factory(contextProvider, accessRepositoryProvider, serverHolderProvider);
  }

  public static IntercomDetailsViewModel newInstance(IntercomDetailsViewState initialState,
      Context context, AccessRepository accessRepository, ServerHolder serverHolder) {
    return new IntercomDetailsViewModel(initialState, context, accessRepository, serverHolder);
  }
}
