/*
 * Adapts DetailsMainViewModel_Factory to AssistedViewModelFactory so the Mavericks layer can build
 * this view model from a generic MvRxState. The generic create casts the state and calls the typed
 * create, which forwards to the wrapped factory's get.
 */
package com.ui.access.ui.device.details.viewmodel;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DetailsMainViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final DetailsMainViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other runtime type fails here with ClassCastException.
    return create((DetailsMainViewState) state);
  }

  DetailsMainViewModel_Factory_Impl(DetailsMainViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public DetailsMainViewModel create(DetailsMainViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<Object> createFactoryProvider(DetailsMainViewModel_Factory delegateFactory
      ) {
    return InstanceFactory.create(new DetailsMainViewModel_Factory_Impl(delegateFactory));
  }
}
