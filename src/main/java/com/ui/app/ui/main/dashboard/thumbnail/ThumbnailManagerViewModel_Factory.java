package com.ui.app.ui.main.dashboard.thumbnail;

import com.privovio.basebusiness.ServerHolder;

import dagger.internal.Provider;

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
