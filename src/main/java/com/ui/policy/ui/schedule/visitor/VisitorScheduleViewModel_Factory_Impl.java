/*
 * Fits the VisitorScheduleViewModel factory to the untyped AssistedViewModelFactory contract. The
 * generic create casts the MvRxState and forwards it to the typed create. The typed create hands
 * the state to the wrapped factory, which resolves the remaining dependencies.
 */
package com.ui.policy.ui.schedule.visitor;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VisitorScheduleViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorScheduleViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Any state that is not a VisitorScheduleViewState throws ClassCastException here, before the
    // delegate is reached.
    return create((VisitorScheduleViewState) state);
  }

  VisitorScheduleViewModel_Factory_Impl(VisitorScheduleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public VisitorScheduleViewModel create(VisitorScheduleViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * Returns a provider that always yields the one adapter built here.
   */
  public static Provider<Object> createFactoryProvider(
      VisitorScheduleViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VisitorScheduleViewModel_Factory_Impl(delegateFactory));
  }
}
