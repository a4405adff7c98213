/*
 * Fits the SelectV2ScheduleViewModel factory to the untyped AssistedViewModelFactory contract. The
 * generic create casts the incoming MvRxState and passes it to the typed create. The typed create
 * then hands the state to the wrapped factory's get, which adds the repository.
 */
package com.ui.policy.ui.schedule.selectv2;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectV2ScheduleViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SelectV2ScheduleViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((SelectV2ScheduleViewState) state);
  }

  SelectV2ScheduleViewModel_Factory_Impl(SelectV2ScheduleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public SelectV2ScheduleViewModel create(SelectV2ScheduleViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps one adapter instance in a provider, so every get on the result returns that same object.
   */
  public static Provider<Object> createFactoryProvider(
      SelectV2ScheduleViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectV2ScheduleViewModel_Factory_Impl(delegateFactory));
  }
}
