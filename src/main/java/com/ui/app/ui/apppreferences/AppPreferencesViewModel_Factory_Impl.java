/*
 * Adapts AppPreferencesViewModel_Factory to AssistedViewModelFactory so that an untyped MvRxState
 * can produce an AppPreferencesViewModel, with the wrapper offered as a Provider<Object>.
 */
package com.ui.app.ui.apppreferences;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AppPreferencesViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final AppPreferencesViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state is not an AppPreferencesState. A null state
    // reaches the delegate unchanged.
    return create((AppPreferencesState) state);
  }

  AppPreferencesViewModel_Factory_Impl(AppPreferencesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public AppPreferencesViewModel create(AppPreferencesState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      AppPreferencesViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one wrapper every time it is asked.
    return InstanceFactory.create(new AppPreferencesViewModel_Factory_Impl(delegateFactory));
  }
}
