/*
 * Adapts AuthenticationViewModel_Factory to the AssistedViewModelFactory interface: the untyped
 * create casts the incoming state and forwards it to the typed create, which delegates to get on
 * the wrapped factory, and createFactoryProvider wraps one adapter in a provider that returns that
 * same instance.
 */
package com.ui.app.ui.authentication;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AuthenticationViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final AuthenticationViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state that is not an AuthenticationViewState makes this cast throw ClassCastException
    // before any view model is built.
    return create(((AuthenticationViewState) state));
  }

  AuthenticationViewModel_Factory_Impl(AuthenticationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public AuthenticationViewModel create(AuthenticationViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      AuthenticationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AuthenticationViewModel_Factory_Impl(delegateFactory));
  }
}
