/*
 * Lets an AssistedViewModelFactory caller build an InformUsersViewModel from a plain MvRxState.
 * The state is cast, handed to the typed create, and passed on to the wrapped factory's get.
 */
package com.privovio.user.ui.visitor.details.manage;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class InformUsersViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final InformUsersViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Throws ClassCastException when the state is not an InformUsersViewState.
    return create((InformUsersViewState) state);
  }

  InformUsersViewModel_Factory_Impl(InformUsersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public InformUsersViewModel create(InformUsersViewState vs) {
    return delegateFactory.get(vs);
  }

  public static Provider<Object> createFactoryProvider(
      InformUsersViewModel_Factory delegateFactory) {
    // Wraps one new adapter in an InstanceFactory, so the returned provider always yields that
    // same object.
    return InstanceFactory.create(new InformUsersViewModel_Factory_Impl(delegateFactory));
  }
}
