/*
 * Exposes NfcCardManagerViewModel_Factory through AssistedViewModelFactory, turning a generic
 * Mavericks state into an NfcCardManagerViewModel.
 */
package com.privovio.identification.ui.nfcmanager;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NfcCardManagerViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final NfcCardManagerViewModel_Factory delegateFactory;

  NfcCardManagerViewModel_Factory_Impl(NfcCardManagerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast to NfcCardManagerViewState throws ClassCastException for any other state type, so
    // this adapter works only for this view model's state.
    return create((NfcCardManagerViewState) state);
  }

  public NfcCardManagerViewModel create(NfcCardManagerViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      NfcCardManagerViewModel_Factory delegateFactory) {
    // The single adapter built here is what the InstanceFactory provider returns on every get.
    return InstanceFactory.create(new NfcCardManagerViewModel_Factory_Impl(delegateFactory));
  }
}
