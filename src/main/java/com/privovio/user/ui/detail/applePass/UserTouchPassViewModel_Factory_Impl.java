/*
 * Adapts UserTouchPassViewModel_Factory to the app's AssistedViewModelFactory interface so a
 * Mavericks view model can be built from a generic MvRxState; every create call ends in the
 * wrapped factory's get.
 */
package com.privovio.user.ui.detail.applePass;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class UserTouchPassViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserTouchPassViewModel_Factory delegateFactory;

  // Generic entry point; narrows the state to this screen's type.
  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type throws ClassCastException here.
    return create((UserTouchPassState) state);
  }

  UserTouchPassViewModel_Factory_Impl(UserTouchPassViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UserTouchPassViewModel create(UserTouchPassState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UserTouchPassViewModel_Factory delegateFactory) {
    // Wraps a single adapter instance in a provider that returns that same instance on every
    // lookup.
    return InstanceFactory.create(new UserTouchPassViewModel_Factory_Impl(delegateFactory));
  }
}
