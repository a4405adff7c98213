/*
 * Lets Mavericks create a LocationGroupListViewModel through AssistedViewModelFactory. The untyped
 * create casts the state and calls the typed create, which delegates to
 * LocationGroupListViewModel_Factory.get. createFactoryProvider wraps one adapter instance in an
 * InstanceFactory, so every lookup returns that same adapter.
 */
package com.ui.location.ui.group.list;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LocationGroupListViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final LocationGroupListViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Throws ClassCastException for any state other than LocationGroupListViewState.
    return create((LocationGroupListViewState) state);
  }

  LocationGroupListViewModel_Factory_Impl(LocationGroupListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public LocationGroupListViewModel create(LocationGroupListViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      LocationGroupListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LocationGroupListViewModel_Factory_Impl(delegateFactory));
  }
}
