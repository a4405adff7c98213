/*
 * Adapts TouchPassDeviceViewModel_Factory to AssistedViewModelFactory, so a generic request keyed
 * only by an MvRxState can yield a TouchPassDeviceViewModel. The untyped create casts the state
 * and forwards to the typed create, which delegates to the wrapped factory.
 */
package com.privovio.identification.ui.touchpass.detail.device;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TouchPassDeviceViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final TouchPassDeviceViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type throws ClassCastException here.
    return create((TouchPassDeviceState) state);
  }

  TouchPassDeviceViewModel_Factory_Impl(TouchPassDeviceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public TouchPassDeviceViewModel create(TouchPassDeviceState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      TouchPassDeviceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TouchPassDeviceViewModel_Factory_Impl(delegateFactory));
  }
}
