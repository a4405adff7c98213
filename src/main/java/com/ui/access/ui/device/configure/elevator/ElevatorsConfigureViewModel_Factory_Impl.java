/*
 * Exposes ElevatorsConfigureViewModel_Factory through the generic AssistedViewModelFactory
 * interface. A generic MvRxState is cast to ElevatorsConfigureViewState and passed to the
 * delegate's get.
 */
package com.ui.access.ui.device.configure.elevator;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ElevatorsConfigureViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ElevatorsConfigureViewModel_Factory delegateFactory;

  // Narrows the generic state to this screen's state type.
  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type makes this cast throw ClassCastException before the delegate is
    // reached.
    return create((ElevatorsConfigureViewState) state);
  }

  ElevatorsConfigureViewModel_Factory_Impl(ElevatorsConfigureViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ElevatorsConfigureViewModel create(ElevatorsConfigureViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * The Impl is created once and wrapped in InstanceFactory, so every get() on the provider
   * returns that one instance.
   */
  public static Provider<Object> create(ElevatorsConfigureViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ElevatorsConfigureViewModel_Factory_Impl(delegateFactory));
  }
}
