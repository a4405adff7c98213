/*
 * Adapts LeaveUnlockViewModel_Factory to AssistedViewModelFactory, so Mavericks code that holds
 * only an MvRxState can still obtain a LeaveUnlockViewModel. The untyped create casts the state
 * and calls the typed create, which delegates to the wrapped factory's get.
 */
package com.ui.policy.ui.schedule.leave;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LeaveUnlockViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final LeaveUnlockViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Throws ClassCastException for any state other than a LeaveUnlockViewState.
    return create((LeaveUnlockViewState) state);
  }

  LeaveUnlockViewModel_Factory_Impl(LeaveUnlockViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public LeaveUnlockViewModel create(LeaveUnlockViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      LeaveUnlockViewModel_Factory delegateFactory) {
    // InstanceFactory returns this single adapter on every get.
    return InstanceFactory.create(new LeaveUnlockViewModel_Factory_Impl(delegateFactory));
  }
}
