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
public final class ThumbnailSelectorViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ThumbnailSelectorViewModel_Factory delegateFactory;

  ThumbnailSelectorViewModel_Factory_Impl(ThumbnailSelectorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((ThumbnailSelectorViewState) state);
  }

  public ThumbnailSelectorViewModel create(ThumbnailSelectorViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(ThumbnailSelectorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ThumbnailSelectorViewModel_Factory_Impl(delegateFactory));
  }
}
