/*
 * Lets MainPlayerViewModel_Factory be used as an AssistedViewModelFactory: the untyped create
 * casts the state to MainPlayerViewState, so any other state type throws ClassCastException, then
 * forwards to the typed create and the delegate's get. createFactoryProvider returns a provider
 * holding one instance of this adapter.
 */
package com.ui.app.ui.main;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MainPlayerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final MainPlayerViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((MainPlayerViewState) state);
  }

  MainPlayerViewModel_Factory_Impl(MainPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public MainPlayerViewModel create(MainPlayerViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      MainPlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MainPlayerViewModel_Factory_Impl(delegateFactory));
  }
}
