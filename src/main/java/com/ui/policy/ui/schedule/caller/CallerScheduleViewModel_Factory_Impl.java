/*
 * Adapts CallerScheduleViewModel_Factory to AssistedViewModelFactory, so a Mavericks state can
 * produce a CallerScheduleViewModel through the shared interface.
 */
package com.ui.policy.ui.schedule.caller;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CallerScheduleViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final CallerScheduleViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Casts the untyped state; a state that is not a CallerScheduleViewState throws
    // ClassCastException here.
    return create((CallerScheduleViewState) state);
  }

  CallerScheduleViewModel_Factory_Impl(CallerScheduleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public CallerScheduleViewModel create(CallerScheduleViewState state) {
    // Forwards to the delegate, which resolves the five dependencies on each call.
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      CallerScheduleViewModel_Factory delegateFactory) {
    // Wraps a single adapter instance, so every get() on the returned provider yields that same
    // adapter.
    return InstanceFactory.create(new CallerScheduleViewModel_Factory_Impl(delegateFactory));
  }
}
