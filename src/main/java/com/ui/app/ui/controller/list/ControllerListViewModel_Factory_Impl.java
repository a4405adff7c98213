/*
 * Exposes ControllerListViewModel_Factory through the generic AssistedViewModelFactory interface;
 * createFactoryProvider wraps a single adapter in a Provider<Object>, and both create overloads
 * end in the delegate's get.
 */
package com.ui.app.ui.controller.list;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ControllerListViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ControllerListViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException when handed any state type other than
    // ControllerListState.
    return create((ControllerListState) state);
  }

  ControllerListViewModel_Factory_Impl(ControllerListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ControllerListViewModel create(ControllerListState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ControllerListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ControllerListViewModel_Factory_Impl(delegateFactory));
  }
}
