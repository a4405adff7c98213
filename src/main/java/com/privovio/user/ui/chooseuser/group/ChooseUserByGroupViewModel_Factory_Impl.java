/*
 * Adapts ChooseUserByGroupViewModel_Factory to the generic AssistedViewModelFactory contract, so
 * code holding only an MvRxState gets the typed view model; createFactoryProvider wraps one
 * adapter in a Provider that returns that same instance.
 */
package com.privovio.user.ui.chooseuser.group;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChooseUserByGroupViewModel_Factory_Impl implements
    AssistedViewModelFactory {
  private final ChooseUserByGroupViewModel_Factory delegateFactory;

  /**
   * The cast throws ClassCastException if the state is not a ChooseUserByGroupState.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((ChooseUserByGroupState) state);
  }

  ChooseUserByGroupViewModel_Factory_Impl(ChooseUserByGroupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseUserByGroupViewModel create(ChooseUserByGroupState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ChooseUserByGroupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChooseUserByGroupViewModel_Factory_Impl(delegateFactory));
  }
}
