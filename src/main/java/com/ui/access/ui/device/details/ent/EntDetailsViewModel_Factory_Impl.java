package com.ui.access.ui.device.details.ent;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts the factory to AssistedViewModelFactory, so Mavericks can build EntDetailsViewModel
 * from its initial state.
 */
public final class EntDetailsViewModel_Factory_Impl implements AssistedViewModelFactory<EntDetailsViewModel, EntDetailsViewState> {
  private final EntDetailsViewModel_Factory delegateFactory;

  EntDetailsViewModel_Factory_Impl(EntDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EntDetailsViewModel create(EntDetailsViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<AssistedViewModelFactory<? extends MavericksViewModel<?>, ? extends MvRxState>> createFactoryProvider(
      EntDetailsViewModel_Factory delegateFactory) {
    // InstanceFactory yields this same adapter on every get(). Only the view models it creates are
    // new each time.
    return InstanceFactory.create(new EntDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
