package com.ui.app.ui.main.dashboard.thumbnail;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ThumbnailManagerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ThumbnailManagerViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((ThumbnailManagerViewState) state);
  }

  ThumbnailManagerViewModel_Factory_Impl(ThumbnailManagerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ThumbnailManagerViewModel create(ThumbnailManagerViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(ThumbnailManagerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ThumbnailManagerViewModel_Factory_Impl(delegateFactory));
  }
}
