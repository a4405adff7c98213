/*
 * Wraps UserGroupListViewModel_Factory so it can be reached through AssistedViewModelFactory,
 * which only knows MavericksViewModel and MvRxState.
 */
package com.privovio.user.ui.department.list;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UserGroupListViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserGroupListViewModel_Factory delegateFactory;

  /**
   * The unchecked cast makes a state of any other class fail with ClassCastException. A matching
   * state is forwarded to the typed create below.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((UserGroupListViewState) state);
  }

  UserGroupListViewModel_Factory_Impl(UserGroupListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UserGroupListViewModel create(UserGroupListViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * InstanceFactory returns the one adapter built here on every get.
   */
  public static Provider<Object> createFactoryProvider(
      UserGroupListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserGroupListViewModel_Factory_Impl(delegateFactory));
  }
}
