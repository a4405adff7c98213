/*
 * Adapts VisitorListViewModel_Factory to the AssistedViewModelFactory interface. The state class
 * comes from the parent visitor package, while the view model lives in this one.
 * createFactoryProvider wraps a single adapter in an InstanceFactory, returned as a Provider of
 * Object.
 */
package com.privovio.user.ui.main.fragments.visitor.simple;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;
import com.privovio.user.ui.main.fragments.visitor.VisitorListViewState;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VisitorListViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorListViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state that is not a VisitorListViewState makes this cast throw ClassCastException.
    return create((VisitorListViewState) state);
  }

  VisitorListViewModel_Factory_Impl(VisitorListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public VisitorListViewModel create(VisitorListViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      VisitorListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VisitorListViewModel_Factory_Impl(delegateFactory));
  }
}
