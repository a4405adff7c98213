/*
 * Adapts UltraTerminalsViewModel_Factory to the generic AssistedViewModelFactory interface, so
 * code holding only a MvRxState can get an UltraTerminalsViewModel. createFactoryProvider wraps
 * one adapter in a provider that returns that same instance each time.
 */
package com.ui.access.ui.device.details.ultra.terminal;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UltraTerminalsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UltraTerminalsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast is unchecked, so passing any other state type throws ClassCastException.
    return create((UltraTerminalsViewState) state);
  }

  UltraTerminalsViewModel_Factory_Impl(UltraTerminalsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UltraTerminalsViewModel create(UltraTerminalsViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(UltraTerminalsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UltraTerminalsViewModel_Factory_Impl(delegateFactory));
  }
}
