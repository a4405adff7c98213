/*
 * Adapts SelectScheduleViewModel_Factory to AssistedViewModelFactory, so code that holds only an
 * MvRxState can obtain a SelectScheduleViewModel. The untyped create casts the state and forwards
 * to the typed create, which delegates to the wrapped factory's get.
 */
package com.ui.policy.ui.schedule.select;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectScheduleViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SelectScheduleViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state that is not a SelectScheduleViewState throws ClassCastException.
    return create((SelectScheduleViewState) state);
  }

  SelectScheduleViewModel_Factory_Impl(SelectScheduleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public SelectScheduleViewModel create(SelectScheduleViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      SelectScheduleViewModel_Factory delegateFactory) {
    // Every get on the returned provider yields this one adapter instance.
    return InstanceFactory.create(new SelectScheduleViewModel_Factory_Impl(delegateFactory));
  }
}
