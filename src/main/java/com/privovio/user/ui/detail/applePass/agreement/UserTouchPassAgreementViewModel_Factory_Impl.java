/*
 * Lets code that only knows AssistedViewModelFactory build the agreement screen's view model: the
 * untyped create casts the state and calls the typed create, which forwards to the wrapped
 * factory's get.
 */
package com.privovio.user.ui.detail.applePass.agreement;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class UserTouchPassAgreementViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserTouchPassAgreementViewModel_Factory delegateFactory;

  // Generic entry point; narrows the state to this screen's type.
  @Override
  public MavericksViewModel create(MvRxState state) {
    // Passing a state of another class fails here with ClassCastException.
    return create((UserTouchPassAgreementState) state);
  }

  UserTouchPassAgreementViewModel_Factory_Impl(
      UserTouchPassAgreementViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UserTouchPassAgreementViewModel create(UserTouchPassAgreementState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UserTouchPassAgreementViewModel_Factory delegateFactory) {
    // The provider holds this one adapter, so every lookup returns the same object.
    return InstanceFactory.create(new UserTouchPassAgreementViewModel_Factory_Impl(delegateFactory));
  }
}
