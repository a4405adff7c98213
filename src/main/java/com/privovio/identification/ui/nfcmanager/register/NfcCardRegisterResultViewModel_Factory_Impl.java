/*
 * Lets code that only knows the general MvRxState create a NfcCardRegisterResultViewModel. Both
 * create methods end in the delegate factory's get, and createFactoryProvider wraps one adapter as
 * a provider.
 */
package com.privovio.identification.ui.nfcmanager.register;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NfcCardRegisterResultViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final NfcCardRegisterResultViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((NfcCardRegisterResultState) state);
  }

  NfcCardRegisterResultViewModel_Factory_Impl(NfcCardRegisterResultViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public NfcCardRegisterResultViewModel create(NfcCardRegisterResultState state) {
    return delegateFactory.get(state);
  }

  /**
   * The returned provider, typed as Object, always yields the same adapter instance.
   */
  public static Provider<Object> createFactoryProvider(
      NfcCardRegisterResultViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NfcCardRegisterResultViewModel_Factory_Impl(delegateFactory));
  }
}
