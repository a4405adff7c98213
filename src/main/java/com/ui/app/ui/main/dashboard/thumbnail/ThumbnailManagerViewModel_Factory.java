package com.ui.app.ui.main.dashboard.thumbnail;

import com.privovio.basebusiness.ServerHolder;

import dagger.internal.Provider;

/**
 * Builds a ThumbnailManagerViewModel from a state passed in on each call plus the ServerHolder, held as a
 * provider. The state is not a provider because it is known only when the view model is created.
 */
public final class ThumbnailManagerViewModel_Factory {
  private final Provider<ServerHolder> serverHolderProvider;

  private ThumbnailManagerViewModel_Factory(Provider<ServerHolder> serverHolderProvider) {
    this.serverHolderProvider = serverHolderProvider;
  }

  public ThumbnailManagerViewModel get(ThumbnailManagerViewState state) {
    return newInstance(state, serverHolderProvider.get());
  }

  public static ThumbnailManagerViewModel_Factory create(Provider<ServerHolder> serverHolderProvider) {
    return new ThumbnailManagerViewModel_Factory(serverHolderProvider);
  }

  public static ThumbnailManagerViewModel newInstance(ThumbnailManagerViewState state, ServerHolder serverHolder) {
    return new ThumbnailManagerViewModel(state, serverHolder);
  }
}
