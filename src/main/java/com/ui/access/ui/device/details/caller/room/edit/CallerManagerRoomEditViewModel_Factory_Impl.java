/*
 * Lets code that holds only an MvRxState obtain a CallerManagerRoomEditViewModel through the
 * generic AssistedViewModelFactory interface. The untyped create casts the state and forwards to
 * the typed create, which delegates to the wrapped factory's get.
 */
package com.ui.access.ui.device.details.caller.room.edit;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CallerManagerRoomEditViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final CallerManagerRoomEditViewModel_Factory delegateFactory;

  CallerManagerRoomEditViewModel_Factory_Impl(
      CallerManagerRoomEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState viewState) {
    // The cast throws ClassCastException if the state passed in is not a CommonEditViewState.
    return create((CommonEditViewState) viewState);
  }

  public CallerManagerRoomEditViewModel create(CommonEditViewState viewState) {
    return delegateFactory.get(viewState);
  }

  public static Provider<Object> createFactoryProvider(
      CallerManagerRoomEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CallerManagerRoomEditViewModel_Factory_Impl(delegateFactory));
  }
}
