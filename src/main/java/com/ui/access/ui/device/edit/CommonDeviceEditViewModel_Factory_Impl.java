/*
 * Adapts CommonDeviceEditViewModel_Factory to AssistedViewModelFactory so Mavericks can build the
 * view model from any MvRxState. The generic create casts the state to CommonEditViewState and
 * passes it through the typed create to the wrapped factory.
 */
package com.ui.access.ui.device.edit;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CommonDeviceEditViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final CommonDeviceEditViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Any other state type throws ClassCastException at this cast.
    return create((CommonEditViewState) state);
  }

  CommonDeviceEditViewModel_Factory_Impl(CommonDeviceEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public CommonDeviceEditViewModel create(CommonEditViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<Object> createFactoryProvider(
      CommonDeviceEditViewModel_Factory delegateFactory) {
    // InstanceFactory holds this single Impl, so each lookup through the returned provider gets
    // the same adapter.
    return InstanceFactory.create(new CommonDeviceEditViewModel_Factory_Impl(delegateFactory));
  }
}
