/*
 * Adapts DevicesConfigureViewModel_Factory to the generic AssistedViewModelFactory interface, so
 * the ViewModel can be created from an MvRxState. Every call ends in delegateFactory.get(state).
 */
package com.ui.access.ui.device.configure.access;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DevicesConfigureViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final DevicesConfigureViewModel_Factory delegateFactory;

  // Narrows the generic state to this screen's state type.
  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if a state of any other type is passed in.
    return create((DevicesConfigureViewState) state);
  }

  DevicesConfigureViewModel_Factory_Impl(DevicesConfigureViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public DevicesConfigureViewModel create(DevicesConfigureViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * InstanceFactory wraps a single Impl, so every get() on the returned provider yields that same
   * object.
   */
  public static Provider<Object> create(DevicesConfigureViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DevicesConfigureViewModel_Factory_Impl(delegateFactory));
  }
}
