/*
 * Exposes SystemLogViewModel_Factory through the AssistedViewModelFactory interface, so the view
 * model can be created from a general MvRxState. createFactoryProvider wraps a single adapter in a
 * provider.
 */
package com.ui.systemlog.ui.v2;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SystemLogViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SystemLogViewModel_Factory delegateFactory;

  SystemLogViewModel_Factory_Impl(SystemLogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state is not a SystemLogViewState.
    return create((SystemLogViewState) state);
  }

  public SystemLogViewModel create(SystemLogViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      SystemLogViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this same adapter on every request.
    return InstanceFactory.create(new SystemLogViewModel_Factory_Impl(delegateFactory));
  }
}
