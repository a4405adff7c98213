/*
 * Adapts UserPolicyViewModel_Factory to the untyped AssistedViewModelFactory interface, so the
 * Mavericks layer can create this view model from a generic MvRxState.
 */
package com.privovio.user.ui.detail.policy;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UserPolicyViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserPolicyViewModel_Factory delegateFactory;

  UserPolicyViewModel_Factory_Impl(UserPolicyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // This is an unchecked downcast, so a state that is not a UserPolicyState throws
    // ClassCastException here.
    return create((UserPolicyState) state);
  }

  public UserPolicyViewModel create(UserPolicyState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UserPolicyViewModel_Factory delegateFactory) {
    // Wraps a single adapter instance in a provider that returns that same object on every get.
    return InstanceFactory.create(new UserPolicyViewModel_Factory_Impl(delegateFactory));
  }
}
