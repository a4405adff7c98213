/*
 * Lets generic code that holds only an MvRxState build an AccessDoorGuardViewModel: the interface
 * method casts the state and calls the typed create, which forwards to delegateFactory.get.
 */
package com.ui.access.ui.device.details.uah.doorguard;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AccessDoorGuardViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final AccessDoorGuardViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState initialState) {
    // A state of any other class causes a ClassCastException here.
    return create((AccessDoorGuardViewState) initialState);
  }

  AccessDoorGuardViewModel_Factory_Impl(AccessDoorGuardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public AccessDoorGuardViewModel create(AccessDoorGuardViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      AccessDoorGuardViewModel_Factory delegateFactory) {
    // The provider built here hands back this one adapter every time.
    return InstanceFactory.create(new AccessDoorGuardViewModel_Factory_Impl(delegateFactory));
  }
}
