/*
 * Wraps TouchPassManagerViewModel_Factory behind AssistedViewModelFactory, turning a request for a
 * MavericksViewModel with an untyped MvRxState into a TouchPassManagerViewModel.
 * createFactoryProvider wraps one adapter instance in a provider, so every lookup through that
 * provider gets the same adapter.
 */
package com.privovio.identification.ui.touchpass.manager;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TouchPassManagerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final TouchPassManagerViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Passing a state that is not a TouchPassManagerState fails here with ClassCastException.
    return create((TouchPassManagerState) state);
  }

  TouchPassManagerViewModel_Factory_Impl(TouchPassManagerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public TouchPassManagerViewModel create(TouchPassManagerState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      TouchPassManagerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TouchPassManagerViewModel_Factory_Impl(delegateFactory));
  }
}
