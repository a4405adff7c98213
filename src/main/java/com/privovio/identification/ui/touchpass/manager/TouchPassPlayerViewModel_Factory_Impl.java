/*
 * Exposes TouchPassPlayerViewModel_Factory through AssistedViewModelFactory. The untyped create
 * narrows the MvRxState to TouchPassPlayerViewState and forwards to the typed create, which asks
 * the wrapped factory for a TouchPassPlayerViewModel. createFactoryProvider returns a provider
 * around one fixed adapter instance.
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
public final class TouchPassPlayerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final TouchPassPlayerViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Any other state type causes a ClassCastException before the factory is reached.
    return create((TouchPassPlayerViewState) state);
  }

  TouchPassPlayerViewModel_Factory_Impl(TouchPassPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public TouchPassPlayerViewModel create(TouchPassPlayerViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      TouchPassPlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TouchPassPlayerViewModel_Factory_Impl(delegateFactory));
  }
}
