/*
 * Adapts ChoosePersonViewModel_Factory to AssistedViewModelFactory, so a caller holding only an
 * MvRxState receives the typed view model; createFactoryProvider wraps one adapter in a Provider
 * that always returns that instance.
 */
package com.privovio.user.ui.chooseuser.person;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChoosePersonViewModel_Factory_Impl implements
    AssistedViewModelFactory {
  private final ChoosePersonViewModel_Factory delegateFactory;

  /**
   * The downcast throws ClassCastException for any state that is not a ChoosePersonViewState.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((ChoosePersonViewState) state);
  }

  ChoosePersonViewModel_Factory_Impl(ChoosePersonViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChoosePersonViewModel create(ChoosePersonViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ChoosePersonViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChoosePersonViewModel_Factory_Impl(delegateFactory));
  }
}
