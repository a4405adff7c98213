/*
 * Lets code that knows only AssistedViewModelFactory and MvRxState build a
 * ScheduleDetailV2ViewModel. The untyped create casts the state and calls the typed create, which
 * forwards to the wrapped ScheduleDetailV2ViewModel_Factory.
 */
package com.ui.policy.ui.schedule.detailv2;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ScheduleDetailV2ViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ScheduleDetailV2ViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Throws ClassCastException if handed another state class.
    return create((ScheduleDetailV2ViewState) state);
  }

  ScheduleDetailV2ViewModel_Factory_Impl(ScheduleDetailV2ViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ScheduleDetailV2ViewModel create(ScheduleDetailV2ViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ScheduleDetailV2ViewModel_Factory delegateFactory) {
    // The returned provider yields this same wrapper object each time.
    return InstanceFactory.create(new ScheduleDetailV2ViewModel_Factory_Impl(delegateFactory));
  }
}
