/*
 * Adapts ChooseNfcCardListViewModel_Factory to AssistedViewModelFactory, so Mavericks code that
 * holds only an MvRxState can create this screen's view model.
 */
package com.privovio.identification.ui.choose.list;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChooseNfcCardListViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseNfcCardListViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState initialState) {
    // The cast makes Java pick the typed overload instead of recursing into this one, and any
    // other state type throws ClassCastException.
    return create((ChooseNfcCardListState) initialState);
  }

  ChooseNfcCardListViewModel_Factory_Impl(ChooseNfcCardListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseNfcCardListViewModel create(ChooseNfcCardListState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Wraps a single instance, so the returned provider hands back the same object each time.
   */
  public static Provider<Object> create(ChooseNfcCardListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChooseNfcCardListViewModel_Factory_Impl(delegateFactory));
  }
}
