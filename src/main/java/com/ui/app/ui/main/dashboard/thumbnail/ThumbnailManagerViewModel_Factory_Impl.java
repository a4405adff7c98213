package com.ui.app.ui.main.dashboard.thumbnail;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts the typed factory to the generic AssistedViewModelFactory, which creates Mavericks view
 * models from a state.
 */
public final class ThumbnailManagerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ThumbnailManagerViewModel_Factory delegateFactory;

  ThumbnailManagerViewModel_Factory_Impl(ThumbnailManagerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((ThumbnailManagerViewState) state);
  }

  public ThumbnailManagerViewModel create(ThumbnailManagerViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(ThumbnailManagerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ThumbnailManagerViewModel_Factory_Impl(delegateFactory));
  }
}
