/*
 * Adapts PairedDeviceViewModel_Factory to the AssistedViewModelFactory interface, so a caller
 * holding only an MvRxState can obtain a PairedDeviceViewModel.
 */
package com.ui.access.ui.pair;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PairedDeviceViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final PairedDeviceViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException for any state that is not a PairedDeviceViewState.
    return create((PairedDeviceViewState) state);
  }

  PairedDeviceViewModel_Factory_Impl(PairedDeviceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public PairedDeviceViewModel create(PairedDeviceViewState viewState) {
    return delegateFactory.get(viewState);
  }

  public static Provider<Object> create(
      PairedDeviceViewModel_Factory delegateFactory) {
    // The returned provider hands back this one adapter instance on every get.
    return InstanceFactory.create(new PairedDeviceViewModel_Factory_Impl(delegateFactory));
  }
}
