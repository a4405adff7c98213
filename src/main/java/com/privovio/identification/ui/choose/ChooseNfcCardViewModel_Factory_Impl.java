/*
 * Lets code that holds only an MvRxState create a ChooseNfcCardViewModel through the
 * AssistedViewModelFactory interface. Creation is passed on to ChooseNfcCardViewModel_Factory.get.
 */
package com.privovio.identification.ui.choose;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChooseNfcCardViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseNfcCardViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException for any state other than ChooseNfcCardViewState.
    return create((ChooseNfcCardViewState)state);
  }

  ChooseNfcCardViewModel_Factory_Impl(ChooseNfcCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseNfcCardViewModel create(ChooseNfcCardViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> create(ChooseNfcCardViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same Impl on every get, so a single wrapper serves all
    // requests.
    return InstanceFactory.create(new ChooseNfcCardViewModel_Factory_Impl(delegateFactory));
  }
}
