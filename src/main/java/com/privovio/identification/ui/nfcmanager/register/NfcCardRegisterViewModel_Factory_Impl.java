/*
 * Lets code that only knows the general MvRxState create a NfcCardRegisterViewModel. Both create
 * methods end in the delegate factory's get, and createFactoryProvider wraps one adapter as a
 * provider.
 */
package com.privovio.identification.ui.nfcmanager.register;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NfcCardRegisterViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final NfcCardRegisterViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((NfcCardRegisterState) state);
  }

  NfcCardRegisterViewModel_Factory_Impl(NfcCardRegisterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public NfcCardRegisterViewModel create(NfcCardRegisterState state) {
    return delegateFactory.get(state);
  }

  /**
   * Every get on the returned provider yields this one adapter instance.
   */
  public static Provider<Object> createFactoryProvider(
      NfcCardRegisterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NfcCardRegisterViewModel_Factory_Impl(delegateFactory));
  }
}
