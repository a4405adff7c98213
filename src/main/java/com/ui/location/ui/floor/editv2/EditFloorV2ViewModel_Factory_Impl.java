/*
 * Adapts EditFloorV2ViewModel_Factory to AssistedViewModelFactory so a Mavericks state can become
 * an EditFloorV2ViewModel. The untyped create casts the state to EditFloorV2ViewState, throwing
 * ClassCastException for any other state, then goes through the typed create to the wrapped
 * factory. createFactoryProvider wraps one instance in a provider that returns that same object on
 * every get.
 */
package com.ui.location.ui.floor.editv2;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EditFloorV2ViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final EditFloorV2ViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((EditFloorV2ViewState) state);
  }

  EditFloorV2ViewModel_Factory_Impl(EditFloorV2ViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public EditFloorV2ViewModel create(EditFloorV2ViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      EditFloorV2ViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditFloorV2ViewModel_Factory_Impl(delegateFactory));
  }
}
