/*
 * Adapts ScheduleCreateViewModel_Factory to the AssistedViewModelFactory interface, so generic
 * Mavericks code can ask for a view model with a plain MvRxState. The state is cast to
 * ScheduleCreateViewState and passed to the delegate's get.
 */
package com.ui.policy.ui.schedule.create;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ScheduleCreateViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ScheduleCreateViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type throws ClassCastException here.
    return create((ScheduleCreateViewState) state);
  }

  ScheduleCreateViewModel_Factory_Impl(ScheduleCreateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ScheduleCreateViewModel create(ScheduleCreateViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ScheduleCreateViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this one wrapper on every get.
    return InstanceFactory.create(new ScheduleCreateViewModel_Factory_Impl(delegateFactory));
  }
}
