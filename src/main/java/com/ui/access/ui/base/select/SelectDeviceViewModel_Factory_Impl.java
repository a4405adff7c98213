/*
 * Exposes the device-selection view model factory through the generic AssistedViewModelFactory
 * interface.
 */
package com.ui.access.ui.base.select;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectDeviceViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SelectDeviceViewModel_Factory delegateFactory;

  SelectDeviceViewModel_Factory_Impl(SelectDeviceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Passing any state other than a SelectDeviceViewState throws a ClassCastException at this
    // cast.
    return create((SelectDeviceViewState) state);
  }

  public SelectDeviceViewModel create(SelectDeviceViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      SelectDeviceViewModel_Factory delegateFactory) {
    // The adapter is created once and wrapped, so every get on the returned provider yields it.
    return InstanceFactory.create(new SelectDeviceViewModel_Factory_Impl(delegateFactory));
  }
}
