/*
 * Bridges the directory-room factory to the AssistedViewModelFactory interface. The generic create
 * casts its argument to DirectoryRoomState and forwards it, throwing ClassCastException for any
 * other state. createFactoryProvider returns an InstanceFactory provider that always yields the
 * one adapter built here.
 */
package com.ui.access.ui.device.details.caller.room;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DirectoryRoomViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final DirectoryRoomViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
      return create((DirectoryRoomState) state);
  }

  DirectoryRoomViewModel_Factory_Impl(DirectoryRoomViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public DirectoryRoomViewModel create(DirectoryRoomState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      DirectoryRoomViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DirectoryRoomViewModel_Factory_Impl(delegateFactory));
  }
}
