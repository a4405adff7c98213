/*
 * Adapts SsoTokenViewModel_Factory to the generic AssistedViewModelFactory interface.
 * createFactoryProvider wraps one adapter in a Provider<Object>, and both create overloads end in
 * the delegate factory's get.
 */
package com.ui.app.ui.authentication.sso.token;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SsoTokenViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SsoTokenViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException for any state other than SsoTokenState.
    return create((SsoTokenState) state);
  }

  SsoTokenViewModel_Factory_Impl(SsoTokenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public SsoTokenViewModel create(SsoTokenState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      SsoTokenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SsoTokenViewModel_Factory_Impl(delegateFactory));
  }
}
