/*
 * Exposes NfcCardEditViewModel_Factory through the AssistedViewModelFactory interface, so code
 * passing a generic MvRxState gets an NFC card edit view model.
 */
package com.privovio.identification.ui.nfcmanager.edit;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NfcCardEditViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final NfcCardEditViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The state passed in must be a CommonEditViewState, or the cast throws ClassCastException.
    return create((CommonEditViewState) state);
  }

  NfcCardEditViewModel_Factory_Impl(NfcCardEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public NfcCardEditViewModel create(CommonEditViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      NfcCardEditViewModel_Factory delegateFactory) {
    // The returned provider wraps one fixed adapter object and hands it back on every get.
    return InstanceFactory.create(new NfcCardEditViewModel_Factory_Impl(delegateFactory));
  }
}
