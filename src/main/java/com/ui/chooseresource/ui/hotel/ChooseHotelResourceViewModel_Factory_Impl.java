/*
 * Fits the hotel view-model factory to the AssistedViewModelFactory interface, so code holding
 * only an MvRxState can build the view model. The untyped create casts and hands off to the typed
 * create, which calls the wrapped factory's get.
 */
package com.ui.chooseresource.ui.hotel;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChooseHotelResourceViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseHotelResourceViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The state must be a ChooseHotelResourceViewState; any other MvRxState makes this cast throw
    // ClassCastException.
    return create((ChooseHotelResourceViewState) state);
  }

  ChooseHotelResourceViewModel_Factory_Impl(
      ChooseHotelResourceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseHotelResourceViewModel create(ChooseHotelResourceViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> create(ChooseHotelResourceViewModel_Factory delegateFactory) {
    // InstanceFactory hands out this one adapter object every time the returned provider is asked.
    return InstanceFactory.create(new ChooseHotelResourceViewModel_Factory_Impl(delegateFactory));
  }
}
