/*
 * Exposes UserDetailViewModel_Factory through AssistedViewModelFactory so the view model can be
 * built from an untyped MvRxState. One adapter instance is held in a Dagger provider.
 */
package com.privovio.user.ui.detail;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UserDetailViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final UserDetailViewModel_Factory delegateFactory;

  /**
   * The state is cast to StaffDetailViewState, and any other state type raises ClassCastException.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((StaffDetailViewState) state);
  }

  UserDetailViewModel_Factory_Impl(UserDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards to the delegate, which fetches the remaining ten dependencies.
   */
  public UserDetailViewModel create(StaffDetailViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      UserDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserDetailViewModel_Factory_Impl(delegateFactory));
  }
}
