/*
 * Exposes the typed UsersViewModel factory through AssistedViewModelFactory. The generic create
 * casts the MvRxState to UsersViewState and forwards it to the typed create, which delegates to
 * the factory's get. createFactoryProvider wraps one instance in a Provider<Object> that returns
 * that instance on every request.
 */
package com.privovio.user.ui.main;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UsersViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UsersViewModel_Factory delegateFactory;

  UsersViewModel_Factory_Impl(UsersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((UsersViewState) state);
  }

  public UsersViewModel create(UsersViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UsersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UsersViewModel_Factory_Impl(delegateFactory));
  }
}
