/*
 * Adapts AnotherDetailsViewModel_Factory to AssistedViewModelFactory, so an
 * AnotherDetailsViewModel can be built from its initial AnotherDetailsViewState; create forwards
 * the state to the delegate's get.
 */
package com.ui.access.ui.device.details.another;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AnotherDetailsViewModel_Factory_Impl implements AssistedViewModelFactory<AnotherDetailsViewModel, AnotherDetailsViewState> {
  private final AnotherDetailsViewModel_Factory delegateFactory;

  AnotherDetailsViewModel_Factory_Impl(AnotherDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AnotherDetailsViewModel create(AnotherDetailsViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<AssistedViewModelFactory<? extends MavericksViewModel<?>, ? extends MvRxState>> createFactoryProvider(
      AnotherDetailsViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get, and the wildcard type lets the
    // provider sit beside factories for other view model and state types.
    return InstanceFactory.create(new AnotherDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
