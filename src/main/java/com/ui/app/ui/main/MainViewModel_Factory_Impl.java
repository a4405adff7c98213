/*
 * Adapts MainViewModel_Factory to the AssistedViewModelFactory interface so that a Mavericks state
 * can be turned into a MainViewModel. createFactoryProvider wraps a single adapter in a Dagger
 * InstanceFactory, so that provider returns the same adapter each time. Both create overloads end
 * in delegateFactory.get.
 */
package com.ui.app.ui.main;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MainViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final MainViewModel_Factory delegateFactory;

  MainViewModel_Factory_Impl(MainViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

public MainViewModel create(MainViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      MainViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MainViewModel_Factory_Impl(delegateFactory));
  }

  @Override
public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException when the state passed in is not a MainViewState.
    return create((MainViewState) state);
  }
}
