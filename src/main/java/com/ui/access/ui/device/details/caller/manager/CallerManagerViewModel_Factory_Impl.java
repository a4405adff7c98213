/*
 * Adapts the delegate factory to the AssistedViewModelFactory interface, which works with generic
 * Mavericks types. The untyped create casts the incoming state to CallerManagerState and forwards
 * it, so passing any other state type throws ClassCastException. createFactoryProvider wraps a
 * single adapter in an InstanceFactory, whose provider returns that same object on every get.
 */
package com.ui.access.ui.device.details.caller.manager;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CallerManagerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final CallerManagerViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
      return create((CallerManagerState) state);
  }

  CallerManagerViewModel_Factory_Impl(CallerManagerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public CallerManagerViewModel create(CallerManagerState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      CallerManagerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CallerManagerViewModel_Factory_Impl(delegateFactory));
  }
}
