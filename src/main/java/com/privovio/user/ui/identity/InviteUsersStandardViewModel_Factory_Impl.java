/*
 * Adapts the typed view-model factory to AssistedViewModelFactory, which deals in MvRxState and
 * MavericksViewModel. The untyped create casts the state and forwards it through the typed create
 * to the delegate's get. createFactoryProvider wraps one instance in a Provider<Object>.
 */
package com.privovio.user.ui.identity;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class InviteUsersStandardViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final InviteUsersStandardViewModel_Factory delegateFactory;

  InviteUsersStandardViewModel_Factory_Impl(InviteUsersStandardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state is not an InviteUsersStandardViewState.
    return create((InviteUsersStandardViewState) state);
  }

  public InviteUsersStandardViewModel create(InviteUsersStandardViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      InviteUsersStandardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InviteUsersStandardViewModel_Factory_Impl(delegateFactory));
  }
}
