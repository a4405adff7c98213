/*
 * Adapts ChooseUserMainViewModel_Factory to the shared AssistedViewModelFactory interface, so that
 * a generic Mavericks state can be turned into this view model.
 */
package com.privovio.user.ui.chooseuser;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChooseUserMainViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseUserMainViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state is not a ChooseUserViewState.
    return create((ChooseUserViewState) state);
  }

  ChooseUserMainViewModel_Factory_Impl(ChooseUserMainViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseUserMainViewModel create(ChooseUserViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * InstanceFactory wraps one Impl, so every get on the returned provider yields that same object.
   */
  public static Provider<Object> create(ChooseUserMainViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChooseUserMainViewModel_Factory_Impl(delegateFactory));
  }
}
