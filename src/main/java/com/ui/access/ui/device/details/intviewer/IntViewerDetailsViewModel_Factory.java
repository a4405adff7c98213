/*
 * Produces IntViewerDetailsViewModel objects from an initial IntViewerDetailsViewState given by
 * the caller plus a context, repository and ServerHolder taken from Dagger providers. The static
 * create method builds the factory around the providers, get resolves them, and newInstance runs
 * the view model constructor with the state first.
 */
package com.ui.access.ui.device.details.intviewer;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.ServerHolder;

import dagger.internal.Provider;

public final class IntViewerDetailsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private IntViewerDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  /**
   * The state is not checked here, so a null state goes straight to the constructor. The three
   * providers are read left to right in argument order on each call.
   */
  public IntViewerDetailsViewModel get(IntViewerDetailsViewState initialState) {
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get(), serverHolderProvider.get());
  }

  public static IntViewerDetailsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<AccessRepository> accessRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider) {
    return new IntViewerDetailsViewModel_Factory(contextProvider, accessRepositoryProvider, serverHolderProvider);
  }

  public static IntViewerDetailsViewModel newInstance(IntViewerDetailsViewState initialState,
      Context context, AccessRepository accessRepository, ServerHolder serverHolder) {
    return new IntViewerDetailsViewModel(initialState, context, accessRepository, serverHolder);
  }
}
