/*
 * Exposes MainDeviceViewModel_Factory through the AssistedViewModelFactory interface. The untyped
 * create casts the incoming state to MainDeviceViewState, throwing ClassCastException for any
 * other type, and the typed create forwards to the delegate's get. createFactoryProvider wraps one
 * instance in a provider that returns that instance each time.
 */
package com.ui.app.ui.main;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MainDeviceViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final MainDeviceViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((MainDeviceViewState) state);
  }

  MainDeviceViewModel_Factory_Impl(MainDeviceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public MainDeviceViewModel create(MainDeviceViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      MainDeviceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MainDeviceViewModel_Factory_Impl(delegateFactory));
  }
}
