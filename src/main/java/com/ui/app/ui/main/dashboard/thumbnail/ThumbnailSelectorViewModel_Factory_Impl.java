package com.ui.app.ui.main.dashboard.thumbnail;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ThumbnailSelectorViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ThumbnailSelectorViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((ThumbnailSelectorViewState) state);
  }

  ThumbnailSelectorViewModel_Factory_Impl(ThumbnailSelectorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ThumbnailSelectorViewModel create(ThumbnailSelectorViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(ThumbnailSelectorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ThumbnailSelectorViewModel_Factory_Impl(delegateFactory));
  }
}
