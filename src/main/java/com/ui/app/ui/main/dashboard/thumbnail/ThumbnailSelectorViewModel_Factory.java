package com.ui.app.ui.main.dashboard.thumbnail;

import com.privovio.basebusiness.ServerHolder;

import dagger.internal.Provider;

/**
 * Builds a ThumbnailSelectorViewModel from a state passed in on each call plus the ServerHolder, held as a
 * provider. The state is not a provider because it is known only when the view model is created.
 */
public final class ThumbnailSelectorViewModel_Factory {
  private final Provider<ServerHolder> serverHolderProvider;

  private ThumbnailSelectorViewModel_Factory(Provider<ServerHolder> serverHolderProvider) {
    this.serverHolderProvider = serverHolderProvider;
  }

  public ThumbnailSelectorViewModel get(ThumbnailSelectorViewState state) {
    return newInstance(state, serverHolderProvider.get());
  }

  public static ThumbnailSelectorViewModel_Factory create(Provider<ServerHolder> serverHolderProvider) {
    return new ThumbnailSelectorViewModel_Factory(serverHolderProvider);
  }

  public static ThumbnailSelectorViewModel newInstance(ThumbnailSelectorViewState state, ServerHolder serverHolder) {
    return new ThumbnailSelectorViewModel(state, serverHolder);
  }
}
