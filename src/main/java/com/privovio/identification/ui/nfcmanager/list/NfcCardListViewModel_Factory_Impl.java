/*
 * Lets code that only knows the general MvRxState create a NfcCardListViewModel. Both create
 * methods end in the delegate factory's get, and createFactoryProvider wraps one adapter as a
 * provider.
 */
package com.privovio.identification.ui.nfcmanager.list;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NfcCardListViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final NfcCardListViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((NfcCardListState) state);
  }

  NfcCardListViewModel_Factory_Impl(NfcCardListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public NfcCardListViewModel create(NfcCardListState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so every get on the returned provider yields
   * that same adapter.
   */
  public static Provider<Object> createFactoryProvider(
      NfcCardListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NfcCardListViewModel_Factory_Impl(delegateFactory));
  }
}
