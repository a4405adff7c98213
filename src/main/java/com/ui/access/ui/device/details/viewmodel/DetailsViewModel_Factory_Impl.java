/*
 * Adapts DetailsViewModel_Factory to AssistedViewModelFactory so Mavericks can create
 * DetailsViewModel from a generic MvRxState. The generic create casts the state and calls the
 * typed create, which delegates to the wrapped factory's get.
 */
package com.ui.access.ui.device.details.viewmodel;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DetailsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final DetailsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state that is not a DetailsViewState throws ClassCastException here.
    return create((DetailsViewState) state);
  }

  DetailsViewModel_Factory_Impl(DetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public DetailsViewModel create(DetailsViewState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * InstanceFactory always returns this one Impl, so every lookup through the returned provider
   * shares it.
   */
  public static Provider<Object> createFactoryProvider(DetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DetailsViewModel_Factory_Impl(delegateFactory));
  }
}
