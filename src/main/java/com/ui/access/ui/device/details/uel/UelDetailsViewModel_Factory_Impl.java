/*
 * Lets the generic AssistedViewModelFactory interface build UelDetailsViewModel. The MvRxState
 * overload casts to UelDetailsViewState and calls the typed create, which delegates to
 * UelDetailsViewModel_Factory.get. createFactoryProvider wraps one adapter in an InstanceFactory
 * that always returns that same object.
 */
package com.ui.access.ui.device.details.uel;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UelDetailsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UelDetailsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type throws ClassCastException here.
    return create((UelDetailsViewState) state);
  }

  UelDetailsViewModel_Factory_Impl(UelDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UelDetailsViewModel create(UelDetailsViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UelDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UelDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
