/*
 * Fits the location view-model factory to the AssistedViewModelFactory interface. create with an
 * MvRxState casts it and calls the typed create, which asks the wrapped factory's get for a new
 * view model.
 */
package com.ui.chooseresource.ui.location.v1;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChooseResourceViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseResourceViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Passing any state other than a ChooseResourceViewState makes this cast throw
    // ClassCastException.
    return create((ChooseResourceViewState) state);
  }

  ChooseResourceViewModel_Factory_Impl(ChooseResourceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseResourceViewModel create(ChooseResourceViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> create(ChooseResourceViewModel_Factory delegateFactory) {
    // InstanceFactory hands out this one adapter object on every request to the returned provider.
    return InstanceFactory.create(new ChooseResourceViewModel_Factory_Impl(delegateFactory));
  }
}
