/*
 * Adapts UelTerminalsViewModel_Factory to the generic AssistedViewModelFactory interface, so code
 * holding only a MvRxState can get a UelTerminalsViewModel. createFactoryProvider wraps a single
 * adapter in a provider that returns that same instance.
 */
package com.ui.access.ui.device.details.uel.terminal;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UelTerminalsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UelTerminalsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast is unchecked, so any state of another type throws ClassCastException.
    return create((UelTerminalsViewState) state);
  }

  UelTerminalsViewModel_Factory_Impl(UelTerminalsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UelTerminalsViewModel create(UelTerminalsViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(UelTerminalsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UelTerminalsViewModel_Factory_Impl(delegateFactory));
  }
}
