/*
 * Adapts AccessDashboardViewModel_Factory to AssistedViewModelFactory so that a Mavericks state
 * produces an AccessDashboardViewModel. createFactoryProvider wraps one adapter in a Dagger
 * InstanceFactory that always returns that adapter. Both create overloads forward to
 * delegateFactory.get, so a new view model is built on each call.
 */
package com.ui.app.ui.main.dashboard;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AccessDashboardViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final AccessDashboardViewModel_Factory delegateFactory;

  AccessDashboardViewModel_Factory_Impl(AccessDashboardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

public AccessDashboardViewModel create(AccessDashboardViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      AccessDashboardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AccessDashboardViewModel_Factory_Impl(delegateFactory));
  }

  @Override
public MavericksViewModel create(MvRxState state) {
    // Narrows the generic state with a cast, which throws ClassCastException for any state class
    // other than AccessDashboardViewState.
    return create((AccessDashboardViewState) state);
  }
}
