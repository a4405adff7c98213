/*
 * Exposes DaDetailsViewModel_Factory through the generic AssistedViewModelFactory interface. The
 * untyped create casts the state to DaDetailsViewState, and the typed create forwards it to the
 * delegate's get. createFactoryProvider wraps one new adapter in an InstanceFactory, so that
 * provider hands back the same adapter every time.
 */
package com.ui.access.ui.device.details.da;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaDetailsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final DaDetailsViewModel_Factory delegateFactory;

  DaDetailsViewModel_Factory_Impl(DaDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState viewState) {
    // A state that is not a DaDetailsViewState makes this cast throw ClassCastException.
    return create((DaDetailsViewState) viewState);
  }

  public DaDetailsViewModel create(DaDetailsViewState viewState) {
    return delegateFactory.get(viewState);
  }

  public static Provider<Object> createFactoryProvider(
      DaDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DaDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
