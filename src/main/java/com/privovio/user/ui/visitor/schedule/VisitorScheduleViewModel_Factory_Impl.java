/*
 * Adapts VisitorScheduleViewModel_Factory to AssistedViewModelFactory so code holding only an
 * MvRxState can get this view model. Calls go from create(MvRxState) to
 * create(VisitorScheduleViewState) to the delegate's get.
 */
package com.privovio.user.ui.visitor.schedule;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VisitorScheduleViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorScheduleViewModel_Factory delegateFactory;

  /**
   * Casts without checking, so a state of any other type throws a ClassCastException.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((VisitorScheduleViewState) state);
  }

  VisitorScheduleViewModel_Factory_Impl(VisitorScheduleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public VisitorScheduleViewModel create(VisitorScheduleViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps one adapter in InstanceFactory, so the returned provider hands back that same instance
   * on every get().
   */
  public static Provider<Object> create(VisitorScheduleViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VisitorScheduleViewModel_Factory_Impl(delegateFactory));
  }
}
