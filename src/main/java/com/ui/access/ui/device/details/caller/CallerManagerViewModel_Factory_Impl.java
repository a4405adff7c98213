/*
 * Adapts the caller manager view-model factory to the AssistedViewModelFactory interface. The
 * untyped create casts the Mavericks state to CallerManagerState and passes it to the delegate, so
 * any other state type throws ClassCastException. The static create wraps one instance in an
 * InstanceFactory, which returns that instance on every get.
 */
package com.ui.access.ui.device.details.caller;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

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

  public static Provider<Object> create(CallerManagerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CallerManagerViewModel_Factory_Impl(delegateFactory));
  }
}
