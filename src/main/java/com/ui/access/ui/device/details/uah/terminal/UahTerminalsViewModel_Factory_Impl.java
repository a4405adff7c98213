/*
 * Adapts the typed view model factory to the generic AssistedViewModelFactory interface. The
 * MvRxState overload casts to UahTerminalsViewState and calls the typed create, which delegates to
 * delegateFactory.get. createFactoryProvider wraps one adapter in an InstanceFactory that returns
 * that same object each time.
 */
package com.ui.access.ui.device.details.uah.terminal;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UahTerminalsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UahTerminalsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type throws ClassCastException here, before any dependency is fetched.
    return create((UahTerminalsViewState) state);
  }

  UahTerminalsViewModel_Factory_Impl(UahTerminalsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UahTerminalsViewModel create(UahTerminalsViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UahTerminalsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UahTerminalsViewModel_Factory_Impl(delegateFactory));
  }
}
