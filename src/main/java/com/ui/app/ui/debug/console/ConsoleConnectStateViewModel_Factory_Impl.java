/*
 * Adapts the typed view-model factory to the AssistedViewModelFactory interface, whose create
 * takes any MvRxState. That method casts to ConsoleConnectStatViewState and delegates, so passing
 * another state type throws ClassCastException. createFactoryProvider wraps a single instance of
 * this class in a provider that returns that same instance on every get.
 */
package com.ui.app.ui.debug.console;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ConsoleConnectStateViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ConsoleConnectStateViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((ConsoleConnectStatViewState) state);
  }

  ConsoleConnectStateViewModel_Factory_Impl(ConsoleConnectStateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ConsoleConnectStateViewModel create(ConsoleConnectStatViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ConsoleConnectStateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConsoleConnectStateViewModel_Factory_Impl(delegateFactory));
  }
}
