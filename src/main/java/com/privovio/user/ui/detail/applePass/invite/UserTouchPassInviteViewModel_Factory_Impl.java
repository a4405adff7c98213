/*
 * Bridges UserTouchPassInviteViewModel_Factory to the AssistedViewModelFactory interface: the
 * untyped create narrows the state and calls the typed create, which delegates to the wrapped
 * factory's get.
 */
package com.privovio.user.ui.detail.applePass.invite;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class UserTouchPassInviteViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserTouchPassInviteViewModel_Factory delegateFactory;

  // Generic entry point; narrows the state to this screen's type.
  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other class makes this cast throw ClassCastException.
    return create((UserTouchPassInviteState) state);
  }

  UserTouchPassInviteViewModel_Factory_Impl(
      UserTouchPassInviteViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UserTouchPassInviteViewModel create(UserTouchPassInviteState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UserTouchPassInviteViewModel_Factory delegateFactory) {
    // Returns a provider fixed to one adapter, so every lookup yields that same object.
    return InstanceFactory.create(new UserTouchPassInviteViewModel_Factory_Impl(delegateFactory));
  }
}
