/*
 * Adapts ScheduleListV2ViewModel_Factory to AssistedViewModelFactory, so code that holds only an
 * MvRxState can create a ScheduleListV2ViewModel. The untyped create casts the state and forwards
 * to the typed create, which calls the wrapped factory's get.
 */
package com.ui.policy.ui.schedule.listv2;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ScheduleListV2ViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ScheduleListV2ViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type fails here with ClassCastException.
    return create((ScheduleListV2ViewState) state);
  }

  ScheduleListV2ViewModel_Factory_Impl(ScheduleListV2ViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ScheduleListV2ViewModel create(ScheduleListV2ViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ScheduleListV2ViewModel_Factory delegateFactory) {
    // The returned provider always yields this same adapter instance.
    return InstanceFactory.create(new ScheduleListV2ViewModel_Factory_Impl(delegateFactory));
  }
}
