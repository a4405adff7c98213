/*
 * Adapts the logs factory to AssistedViewModelFactory. The untyped create casts the state to
 * LogsViewState, and the typed create passes it to the wrapped factory.
 */
package com.ui.systemlog.ui.logs;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LogsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final LogsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState viewState) {
    // A state of another class throws ClassCastException here.
    return create((LogsViewState) viewState);
  }

  LogsViewModel_Factory_Impl(LogsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public LogsViewModel create(LogsViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<Object> createFactoryProvider(LogsViewModel_Factory delegateFactory) {
    // The provider always returns this one adapter instance.
    return InstanceFactory.create(new LogsViewModel_Factory_Impl(delegateFactory));
  }
}
