/*
 * Wraps a CameraDetailsViewModel_Factory as an AssistedViewModelFactory, so code that works with
 * plain MvRxState can obtain a CameraDetailsViewModel. The generic create casts the state and
 * defers to the typed create, which calls the delegate's get. createFactoryProvider exposes one
 * adapter instance through an InstanceFactory.
 */
package com.ui.access.ui.device.camera;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CameraDetailsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final CameraDetailsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState initialState) {
    // A state of any other MvRxState class makes this cast throw ClassCastException.
    return create((CameraDetailsViewState) initialState);
  }

  CameraDetailsViewModel_Factory_Impl(CameraDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public CameraDetailsViewModel create(CameraDetailsViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<Object> createFactoryProvider(
      CameraDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CameraDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
