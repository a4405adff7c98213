/*
 * Lets code that holds only a generic MvRxState build a ChooseCallerManagerViewModel. The generic
 * create casts the state and forwards it to the typed create, which passes it to the wrapped
 * factory's get.
 */
package com.privovio.user.ui.chooseuser.caller;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChooseCallerManagerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseCallerManagerViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Passing a state of another type throws ClassCastException.
    return create((ChooseCallerManagerState) state);
  }

  /**
   * Package-private, so outside this package the wrapper is obtained through
   * createFactoryProvider.
   */
  ChooseCallerManagerViewModel_Factory_Impl(ChooseCallerManagerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseCallerManagerViewModel create(ChooseCallerManagerState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ChooseCallerManagerViewModel_Factory delegateFactory) {
    // The returned provider yields this same wrapper on every get.
    return InstanceFactory.create(new ChooseCallerManagerViewModel_Factory_Impl(delegateFactory));
  }
}
