/*
 * Exposes VisitorGeneralViewModel_Factory through AssistedViewModelFactory, so code holding only
 * an MvRxState can get a VisitorGeneralViewModel. The generic create casts the state and forwards
 * it to the typed create, which calls the delegate's get.
 */
package com.privovio.user.ui.visitor.details.general;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VisitorGeneralViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorGeneralViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type makes this cast throw ClassCastException.
    return create((VisitorGeneralViewState) state);
  }

  VisitorGeneralViewModel_Factory_Impl(VisitorGeneralViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public VisitorGeneralViewModel create(VisitorGeneralViewState vs) {
    return delegateFactory.get(vs);
  }

  public static Provider<Object> createFactoryProvider(
      VisitorGeneralViewModel_Factory delegateFactory) {
    // InstanceFactory returns this single adapter from every get on the provider.
    return InstanceFactory.create(new VisitorGeneralViewModel_Factory_Impl(delegateFactory));
  }
}
