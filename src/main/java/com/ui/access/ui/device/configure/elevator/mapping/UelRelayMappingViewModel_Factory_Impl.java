/*
 * Adapts the view-model factory to the AssistedViewModelFactory interface. The untyped create
 * casts the Mavericks state to UelRelayMappingViewState and hands it to the delegate, so passing
 * any other state type throws ClassCastException. The static create wraps a new instance in an
 * InstanceFactory, which is a Provider that returns that same instance on every get.
 */
package com.ui.access.ui.device.configure.elevator.mapping;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UelRelayMappingViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UelRelayMappingViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((UelRelayMappingViewState) state);
  }

  UelRelayMappingViewModel_Factory_Impl(UelRelayMappingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UelRelayMappingViewModel create(UelRelayMappingViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> create(UelRelayMappingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UelRelayMappingViewModel_Factory_Impl(delegateFactory));
  }
}
