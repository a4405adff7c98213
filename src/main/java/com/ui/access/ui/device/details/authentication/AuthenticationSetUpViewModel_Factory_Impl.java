/*
 * Adapts AuthenticationSetUpViewModel_Factory to AssistedViewModelFactory, so an
 * AuthenticationSetUpViewModel can be built from its initial AuthenticationSetUpState; create
 * forwards the state to the delegate's get.
 */
package com.ui.access.ui.device.details.authentication;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AuthenticationSetUpViewModel_Factory_Impl implements AssistedViewModelFactory<AuthenticationSetUpViewModel, AuthenticationSetUpState> {
  private final AuthenticationSetUpViewModel_Factory delegateFactory;

  AuthenticationSetUpViewModel_Factory_Impl(AuthenticationSetUpViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthenticationSetUpViewModel create(AuthenticationSetUpState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<AssistedViewModelFactory<? extends MavericksViewModel<?>, ? extends MvRxState>> createFactoryProvider(
      AuthenticationSetUpViewModel_Factory delegateFactory) {
    // InstanceFactory gives back this same adapter on every get; the wildcard return type lets it
    // be grouped with factories for other view model and state types.
    return InstanceFactory.create(new AuthenticationSetUpViewModel_Factory_Impl(delegateFactory));
  }
}
