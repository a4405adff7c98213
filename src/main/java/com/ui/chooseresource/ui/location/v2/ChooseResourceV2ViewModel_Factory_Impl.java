/*
 * Adapts ChooseResourceV2ViewModel_Factory to the shared AssistedViewModelFactory interface, so
 * code holding only a generic state can build this view model through the delegate's get.
 */
package com.ui.chooseresource.ui.location.v2;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChooseResourceV2ViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final ChooseResourceV2ViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Any state that is not a ChooseResourceV2ViewState makes this cast throw ClassCastException.
    return create((ChooseResourceV2ViewState) state);
  }

  ChooseResourceV2ViewModel_Factory_Impl(ChooseResourceV2ViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public ChooseResourceV2ViewModel create(ChooseResourceV2ViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      ChooseResourceV2ViewModel_Factory delegateFactory) {
    // InstanceFactory holds the single adapter made here, so every get on the returned provider
    // yields that same object.
    return InstanceFactory.create(new ChooseResourceV2ViewModel_Factory_Impl(delegateFactory));
  }
}
