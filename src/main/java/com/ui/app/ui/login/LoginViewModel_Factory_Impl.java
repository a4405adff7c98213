/*
 * Exposes LoginViewModel_Factory through AssistedViewModelFactory. It casts a generic MvRxState to
 * a LoginState and hands creation to the wrapped factory.
 */
package com.ui.app.ui.login;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class LoginViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final LoginViewModel_Factory delegateFactory;

  LoginViewModel_Factory_Impl(LoginViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public LoginViewModel create(LoginState state) {
    return delegateFactory.get(state);
  }

  /**
   * Returns a provider bound to one new adapter instance, which is handed back on every get().
   */
  public static Provider<Object> create(LoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LoginViewModel_Factory_Impl(delegateFactory));
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type makes this cast throw ClassCastException.
    return create((LoginState) state);
  }
}
