/*
 * Adapts the typed view-model factory to AssistedViewModelFactory. The generic create casts the
 * state and forwards it to the typed create, which calls the wrapped factory's get.
 * createFactoryProvider wraps one adapter in an InstanceFactory, so the Provider<Object> hands
 * back that same adapter.
 */
package com.privovio.user.ui.visitor.card.details;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VisitorNfcCardDetailsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorNfcCardDetailsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Throws ClassCastException if the state is not a VisitorNfcCardDetailsViewState.
    return create((VisitorNfcCardDetailsViewState) state);
  }

  VisitorNfcCardDetailsViewModel_Factory_Impl(VisitorNfcCardDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public VisitorNfcCardDetailsViewModel create(VisitorNfcCardDetailsViewState vs) {
    return delegateFactory.get(vs);
  }

  public static Provider<Object> createFactoryProvider(
      VisitorNfcCardDetailsViewModel_Factory delegateFactory) {
    // Builds a single adapter here and returns it from every get on the provider.
    return InstanceFactory.create(new VisitorNfcCardDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
