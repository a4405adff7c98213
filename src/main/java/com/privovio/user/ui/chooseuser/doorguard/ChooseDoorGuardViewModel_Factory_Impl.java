/*
 * Lets code that holds only a generic MvRxState build a ChooseDoorGuardViewModel. The generic
 * create casts the state to ChooseDoorGuardViewState and delegates to the typed create, which
 * calls the wrapped factory's get.
 */
package com.privovio.user.ui.chooseuser.doorguard;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChooseDoorGuardViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseDoorGuardViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Any state that is not a ChooseDoorGuardViewState throws ClassCastException here.
    return create((ChooseDoorGuardViewState) state);
  }

  ChooseDoorGuardViewModel_Factory_Impl(ChooseDoorGuardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseDoorGuardViewModel create(ChooseDoorGuardViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ChooseDoorGuardViewModel_Factory delegateFactory) {
    // Wraps a single instance so every get on the returned provider yields the same wrapper and
    // delegate factory.
    return InstanceFactory.create(new ChooseDoorGuardViewModel_Factory_Impl(delegateFactory));
  }
}
