/*
 * Lets MoveGroupViewModel be requested through AssistedViewModelFactory with an untyped MvRxState:
 * the state is cast and passed to the delegate's get, and createFactoryProvider exposes one
 * adapter through a Provider returning that object.
 */
package com.privovio.user.ui.chooseuser.move;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MoveGroupViewModel_Factory_Impl implements
    AssistedViewModelFactory {
  private final MoveGroupViewModel_Factory delegateFactory;

  /**
   * A state of any other type fails the cast with ClassCastException.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((MoveGroupViewState) state);
  }

  MoveGroupViewModel_Factory_Impl(MoveGroupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public MoveGroupViewModel create(MoveGroupViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      MoveGroupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MoveGroupViewModel_Factory_Impl(delegateFactory));
  }
}
