/*
 * Adapts LocationGroupViewModel_Factory to AssistedViewModelFactory so that a Mavericks state can
 * produce a LocationGroupViewModel. The untyped create casts the state and forwards it to the
 * typed create, which delegates to the factory's get. createFactoryProvider wraps a single adapter
 * in an InstanceFactory, so that provider returns the same instance every time.
 */
package com.ui.location.ui.group;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LocationGroupViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final LocationGroupViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state is not a LocationGroupViewState.
    return create((LocationGroupViewState) state);
  }

  LocationGroupViewModel_Factory_Impl(LocationGroupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public LocationGroupViewModel create(LocationGroupViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      LocationGroupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LocationGroupViewModel_Factory_Impl(delegateFactory));
  }
}
