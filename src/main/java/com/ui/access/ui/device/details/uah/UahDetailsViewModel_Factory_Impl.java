/*
 * Adapts the view model factory to the generic AssistedViewModelFactory interface, so code that
 * only knows MvRxState can build a UahDetailsViewModel; both create methods end in
 * delegateFactory.get.
 */
package com.ui.access.ui.device.details.uah;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UahDetailsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UahDetailsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState initialState) {
    // Any state that is not a UahDetailsViewState fails here with a ClassCastException.
    return create((UahDetailsViewState) initialState);
  }

  UahDetailsViewModel_Factory_Impl(UahDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UahDetailsViewModel create(UahDetailsViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UahDetailsViewModel_Factory delegateFactory) {
    // Wraps this single adapter in a provider that returns the same instance on every get.
    return InstanceFactory.create(new UahDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
