/*
 * Bridges UserTabSearchViewModel_Factory to the AssistedViewModelFactory interface, turning a
 * Mavericks state into a UserTabSearchViewModel by delegating to the wrapped factory.
 * createFactoryProvider builds one adapter and wraps it in an InstanceFactory, typed as a Provider
 * of Object.
 */
package com.privovio.user.ui.main.fragments.search;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UserTabSearchViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserTabSearchViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type makes this cast throw ClassCastException before the delegate is
    // reached.
    return create((UserTabSearchViewState) state);
  }

  UserTabSearchViewModel_Factory_Impl(UserTabSearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public UserTabSearchViewModel create(UserTabSearchViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UserTabSearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserTabSearchViewModel_Factory_Impl(delegateFactory));
  }
}
