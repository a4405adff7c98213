/*
 * Lets code that holds only a generic MvRxState build a ChooseUserViewModel. The generic create
 * casts the state and forwards it to the typed create, which passes it to the wrapped
 * ChooseUserViewModel_Factory's get.
 */
package com.privovio.user.ui.chooseuser;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChooseUserViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseUserViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type fails here with ClassCastException.
    return create((ChooseUserState) state);
  }

  ChooseUserViewModel_Factory_Impl(ChooseUserViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseUserViewModel create(ChooseUserState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ChooseUserViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this single wrapper from every get, so all callers share one
    // delegate.
    return InstanceFactory.create(new ChooseUserViewModel_Factory_Impl(delegateFactory));
  }
}
