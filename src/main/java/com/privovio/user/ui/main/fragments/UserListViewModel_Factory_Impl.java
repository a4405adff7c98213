/*
 * Adapts UserListViewModel_Factory to the AssistedViewModelFactory interface, so that a Mavericks
 * state can be turned into a UserListViewModel. createFactoryProvider wraps a single adapter in an
 * InstanceFactory, exposed as a Provider of Object.
 */
package com.privovio.user.ui.main.fragments;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UserListViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserListViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state passed in is not a UserListViewState.
    return create((UserListViewState) state);
  }

  UserListViewModel_Factory_Impl(UserListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UserListViewModel create(UserListViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UserListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserListViewModel_Factory_Impl(delegateFactory));
  }
}
