/*
 * Adapts the welcome view model factory to the AssistedViewModelFactory type used for Mavericks
 * view models. The typed create forwards the state to the delegate's get. createFactoryProvider
 * wraps one adapter in a provider that returns that same instance each time.
 */
package com.ui.app.ui.main.identity.welcome;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class WelcomeStandardViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final WelcomeStandardViewModel_Factory delegateFactory;

  WelcomeStandardViewModel_Factory_Impl(WelcomeStandardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public WelcomeStandardViewModel create(WelcomeStandardViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * Casts the generic state, so passing a state of any other class throws ClassCastException.
   */
  @Override
  public MavericksViewModel create(MvRxState viewState) {
    return create((WelcomeStandardViewState) viewState);
  }

  public static Provider<Object> createFactoryProvider(
      WelcomeStandardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WelcomeStandardViewModel_Factory_Impl(delegateFactory));
  }
}
