package com.ui.access.ui.device.details.gate.terminals;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class HubGateTerminalsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final HubGateTerminalsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((HubGateTerminalsViewState) state);
  }

  HubGateTerminalsViewModel_Factory_Impl(HubGateTerminalsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public HubGateTerminalsViewModel create(HubGateTerminalsViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(HubGateTerminalsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HubGateTerminalsViewModel_Factory_Impl(delegateFactory));
  }
}
