/*
 * Adapts the capture player factory to the AssistedViewModelFactory interface. The untyped create
 * casts the state and forwards it to the typed create, which calls the wrapped factory's get.
 * createFactoryProvider wraps a single adapter instance in a provider.
 */
package com.ui.systemlog.ui.capture.v2;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CapturePlayerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final CapturePlayerViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState viewState) {
    // A state of any other class fails here with ClassCastException.
    return create((CapturePlayerViewState) viewState);
  }

  CapturePlayerViewModel_Factory_Impl(CapturePlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public CapturePlayerViewModel create(CapturePlayerViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<Object> createFactoryProvider(
      CapturePlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CapturePlayerViewModel_Factory_Impl(delegateFactory));
  }
}
