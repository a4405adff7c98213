package com.ui.access.ui.device.details.ent.manage;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts the factory to AssistedViewModelFactory, so Mavericks can build EntLocationManagerViewModel
 * from its initial state.
 */
public final class EntLocationManagerViewModel_Factory_Impl implements AssistedViewModelFactory<EntLocationManagerViewModel, EntLocationManagerState> {
  private final EntLocationManagerViewModel_Factory delegateFactory;

  EntLocationManagerViewModel_Factory_Impl(EntLocationManagerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EntLocationManagerViewModel create(EntLocationManagerState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<AssistedViewModelFactory<? extends MavericksViewModel<?>, ? extends MvRxState>> createFactoryProvider(
      EntLocationManagerViewModel_Factory delegateFactory) {
    // InstanceFactory yields this same adapter on every get(). Only the view models it creates are
    // new each time.
    return InstanceFactory.create(new EntLocationManagerViewModel_Factory_Impl(delegateFactory));
  }
}
