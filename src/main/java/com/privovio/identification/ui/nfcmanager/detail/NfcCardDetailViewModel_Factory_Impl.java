/*
 * Adapts NfcCardDetailViewModel_Factory to the AssistedViewModelFactory interface, so code holding
 * only a generic MvRxState can obtain the detail-screen view model.
 */
package com.privovio.identification.ui.nfcmanager.detail;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NfcCardDetailViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final NfcCardDetailViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException for any state that is not an NfcCardDetailViewState.
    return create((NfcCardDetailViewState) state);
  }

  NfcCardDetailViewModel_Factory_Impl(NfcCardDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public NfcCardDetailViewModel create(NfcCardDetailViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      NfcCardDetailViewModel_Factory delegateFactory) {
    // The InstanceFactory holds this one adapter and returns the same object on every get.
    return InstanceFactory.create(new NfcCardDetailViewModel_Factory_Impl(delegateFactory));
  }
}
