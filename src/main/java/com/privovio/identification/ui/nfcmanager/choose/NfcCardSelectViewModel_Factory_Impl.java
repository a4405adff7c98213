/*
 * Adapts NfcCardSelectViewModel_Factory to the AssistedViewModelFactory interface, so code that
 * holds only a generic MvRxState can obtain the select-screen view model.
 */
package com.privovio.identification.ui.nfcmanager.choose;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NfcCardSelectViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final NfcCardSelectViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state is anything other than an
    // NfcCardSelectViewState.
    return create((NfcCardSelectViewState) state);
  }

  NfcCardSelectViewModel_Factory_Impl(NfcCardSelectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public NfcCardSelectViewModel create(NfcCardSelectViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      NfcCardSelectViewModel_Factory delegateFactory) {
    // Wraps a single adapter in an InstanceFactory, so the returned provider gives back that same
    // object on every get.
    return InstanceFactory.create(new NfcCardSelectViewModel_Factory_Impl(delegateFactory));
  }
}
