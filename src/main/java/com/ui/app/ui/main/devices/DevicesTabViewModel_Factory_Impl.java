/*
 * Adapts DevicesTabViewModel_Factory to the AssistedViewModelFactory interface, so a
 * DevicesTabViewModel can be built from a generic MvRxState. The untyped create casts the state
 * and calls the typed create, which calls the delegate's get.
 */
package com.ui.app.ui.main.devices;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DevicesTabViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final DevicesTabViewModel_Factory delegateFactory;

  DevicesTabViewModel_Factory_Impl(DevicesTabViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public DevicesTabViewModel create(DevicesTabViewState state) {
    return delegateFactory.get(state);
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Throws ClassCastException if the state is not a DevicesTabViewState.
    return create((DevicesTabViewState) state);
  }

  /**
   * Wraps a single adapter instance in a provider that returns that same object on every get.
   */
  public static Provider<Object> createFactoryProvider(
      DevicesTabViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DevicesTabViewModel_Factory_Impl(delegateFactory));
  }
}
